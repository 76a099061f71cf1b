/*
 * Provides several one-method interface implementations on a single object. Some pass a value
 * straight through: casting bytes, unwrapping a result and looking up a MessageDigest. Others
 * choose between values: picking a local or remote module version and mapping a status string to a
 * stock status. It also writes a length-prefixed data segment into a ZXing Data Matrix encoder
 * context, where each output character is shifted by a value that depends on its position. The
 * code field is only set by the constructors.
 */
package com.rennero.sellquick.sales.stockservice;

import builder.SqlBuilder;

import integrity.InstanceFactory;
import integrity.ServiceLogger;

import stockstatus.CustomStockStatus;
import stockstatus.InStockStatus;
import stockstatus.LowStockStatus;
import stockstatus.OutOfStockStatus;
import stockstatus.StockStatus;

import android.content.Context;

import androidx.camera.core.impl.utils.h_2;

import com.rennero.sellquick.SellQuickComponent;
import com.rennero.sellquick.tender.viewmodels.TenderViewModelFactory;
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType;
import com.google.android.gms.common.api.n_2;
import com.google.android.gms.internal.mlkit_vision_barcode.P6;
import com.google.crypto.tink.shaded.protobuf.F_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import gmsresult.ResultWrapper;
import mapping.ValueMapper;
import moduleversion.ModuleSelectionPolicy;
import moduleversion.ModuleVersionSource;
import results.ResultConverter;
import transforms.Transformer;

public final class StockIntegrityEncoder implements ResultConverter, ModuleSelectionPolicy, Transformer, InstanceFactory, F_2, ValueMapper, com.google.zxing.datamatrix.encoder.b_2 {
    public int code;

    public StockIntegrityEncoder(int i) {
        this.code = i;
    }

    // Only the supported codes are kept; any other value falls back to 0.
    public StockIntegrityEncoder(int i, int unused) {
        // The second argument is ignored; for example, 20 becomes 0, while 28 is kept.
        this((i >= 1 && i <= 15) || (i >= 27 && i <= 29) ? i : 0);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the same object cast to byte[], so any other type throws ClassCastException.
        return (byte[]) obj;
    }

    public static TenderViewModelFactory createTenderViewModelFactory(SellQuickComponent component, TransactionRecordType transactionRecordType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionRecordType, "transactionRecordType");
        // Throws if the record type is null; the component is passed on without a check.
        return new TenderViewModelFactory(1, transactionRecordType, component);
    }

    @Override
    public final h_2 selectModule(Context context, String str, ModuleVersionSource versions) {
        h_2 result = new h_2();
        // A non-zero local version wins and sets c to -1; the remote version is asked for only
        // when the local one is 0, and if both are 0, c keeps its initial value.
        if ((result.a = versions.getLocalVersion(context, str)) != 0) {
            result.c = -1;
        } else if ((result.b = versions.getRemoteVersion(context, str, true)) != 0) {
            result.c = 1;
        }
        return result;
    }

    /**
     * Compares the string exactly against the code of each known status in turn; a code that
     * matches none of them gets a new CustomStockStatus with a fixed resource id.
     */
    public static StockStatus resolveStatus(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "status");
        StockStatus status = InStockStatus.INSTANCE;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(str, status.code)) {
            status = LowStockStatus.INSTANCE;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(str, status.code)) {
                status = OutOfStockStatus.INSTANCE;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(str, status.code)) {
                    return new CustomStockStatus(str, 2131231670);
                }
            }
        }
        return status;
    }

    @Override
    public final Object create() {
        // Every call returns a new logger tagged "IntegrityService".
        return new ServiceLogger("IntegrityService");
    }

    @Override
    public final Object convert(n_2 result) {
        // Casts to ResultWrapper, so any other result type throws ClassCastException.
        return ((ResultWrapper) result).value;
    }

    @Override
    public final void g(com.google.zxing.datamatrix.encoder.c_2 encoderContext) {
        StringBuilder sb = new StringBuilder();
        // Sets aside a placeholder for the length header; it stays zero when no header is written
        // below.
        sb.append('\0');
        // Copies data characters until the input ends or P6.B no longer returns 5; in the second
        // case e is reset to 0 and the loop stops.
        while (encoderContext.b()) {
            sb.append(encoderContext.a());
            if (P6.B(++encoderContext.d, 5, encoderContext.a) != 5) {
                encoderContext.e = 0;
                break;
            }
        }
        // Leaves out the placeholder, so dataCount counts only the copied data characters.
        int dataCount = sb.length() - 1;
        StringBuilder codewords = encoderContext.c;
        int length = codewords.length() + dataCount + 1;
        encoderContext.c(length);
        boolean z = encoderContext.f.b - length > 0;
        // The length header is written only if more input remains or capacity is left beyond this
        // segment.
        if (encoderContext.b() || z) {
            // Lengths up to 249 use a single header character; for example, 300 becomes two
            // characters, 300/250+249 = 250 and 300%250 = 50, and anything over 1555 throws.
            if (dataCount <= 249) {
                sb.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                sb.setCharAt(0, (char) ((dataCount / 250) + 249));
                sb.insert(1, (char) (dataCount % 250));
            } else {
                throw new IllegalStateException(SqlBuilder.concat("Message length not in valid ranges: ", dataCount));
            }
        }
        int count = sb.length();
        for (int i = 0; i < count; i++) {
            // The shift depends on the position: with 10 codewords already written it is
            // (11*149)%255+1 = 110, so a character of 200 gives 310, which wraps to 54.
            int value = (((codewords.length() + 1) * 149) % 255) + 1 + sb.charAt(i);
            if (value > 255) {
                value -= 256;
            }
            encoderContext.d((char) value);
        }
    }

    @Override
    public final Object f(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; otherwise the algorithm must come from
        // the given provider.
        return provider == null ? MessageDigest.getInstance(str) : MessageDigest.getInstance(str, provider);
    }
}
