/*
 * Bundles unrelated helpers into one class with no fields. The static functions build a bill
 * lookup query, convert between Date and epoch milliseconds, map order-status text to status
 * singletons, lazily create two shared repositories and read string resources. The instance
 * methods satisfy many callback interfaces, and most of them return a fixed value or do nothing.
 * The ones with logic pack characters into six-bit codewords, pick a barcode writer per format,
 * set card shadow padding, turn profile-install result codes into log lines and compare local with
 * remote module versions. Nothing is stored between calls, so the methods need no call order.
 */
package app.shared;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.media3.exoplayer.source.e0_2;
import androidx.paging.G1_2;
import androidx.profileinstaller.c_2;
import androidx.room.H_2;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.work.A_2;

import barcode.BarcodeWriter;

import billing.BillInfo;

import billquery.BillQuery;

import bitmatrix.BitGrid;

import carddrawable.RoundedBackground;
import carddrawable.ShadowPadding;

import com.bumptech.glide.load.engine.k_2;
import com.rennero.sellquick.commonclient.activity.StackedCodeWriter;
import com.rennero.sellquick.kit.presentation.ListPagingConfig;
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType;
import com.rennero.sellquick.transactions.presentation.transactionDetails.fragments.TransactionDetailsFragment;
import com.google.android.gms.internal.mlkit_vision_barcode.P6;
import com.google.android.gms.internal.mlkit_vision_barcode.h7_2;
import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.oned.i_2;
import com.zoho.peripheralmanager.peripheralconnectors.core.domain.entities.Logger;

import crypto.EngineFactory;

import decoder.SampleBuffer;

import diskcache.DiskCacheKey;
import diskcache.DiskCacheStore;

import endpoint.RecordByIdEndpoint;
import endpoint.RecordEndpoint;
import endpoint.RecordTypeEndpoint;

import fileloader.FileDataOpener;

import filter.FilterCondition;

import lifecycle.Clearable;

import loading.LoadingMode;

import matrixcodes.MatrixCodeWriter;

import memorycache.MemoryCacheKey;
import memorycache.MemoryCacheStore;
import memorycache.MemoryCacheValue;

import moduleversion.ModuleSelectionPolicy;
import moduleversion.ModuleVersionSource;

import monitor.StateMonitor;

import options.KeyUpdater;

import orderstatus.CancelledStatus;
import orderstatus.ClosedStatus;
import orderstatus.DeliveredStatus;
import orderstatus.DispatchedStatus;
import orderstatus.InProgressStatus;
import orderstatus.NewOrderStatus;
import orderstatus.OrderStatus;
import orderstatus.ReadyStatus;
import orderstatus.RejectedStatus;

import pools.PoolFactory;

import predicates.ItemCheck;

import providers.InstanceProvider;

import refresh.Refreshable;

import seeking.ExtractorSource;
import seeking.SeekMapping;
import seeking.UnseekableMapping;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;

import streams.StreamSeeker;

import transforms.ByteTransform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.KeyAgreement;

import kotlin.text.q_2;

/**
 * Every constructor ignores its arguments and stores nothing, so all instances behave alike
 * whichever interface a caller uses them through.
 */
public final class SharedHelpers implements MemoryCacheStore, StreamSeeker, InstanceProvider, ItemCheck, DiskCacheStore, ByteTransform, c_2,
        FileDataOpener, KeyUpdater, com.bumptech.glide.manager.c_2, PoolFactory, e0_2, G1_2, OpenHelperFactory, A_2, coil.network.e_2,
        ModuleSelectionPolicy, EngineFactory, Clearable, F_2, Refreshable, BarcodeWriter, com.google.zxing.datamatrix.encoder.b_2,
        StateMonitor, contracts.LogWriter {

    /**
     * The argument is neither stored nor read.
     */
    public SharedHelpers(int type) {
    }

    // The second argument is not used.
    public SharedHelpers(int type, int variant) {
        this(type);
    }

    /**
     * Both arguments are ignored, and the lock and the three maps built here are not kept
     * anywhere.
     */
    public SharedHelpers(WindowLayoutComponent component, com.google.mlkit.common.sdkinternal.b_2 sdkHandle) {
        new ReentrantLock();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
    }

    public SharedHelpers() {
    }

    /**
     * Chooses the record filter and the endpoint from the bill and its type, then wraps them with
     * the bill number and loading mode into a BillQuery.
     */
    public final static BillQuery buildBillQuery(BillInfo bill, TransactionRecordType billType) {
        // Kotlin's null checks throw at once if either argument is null, before any query part is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bill, "bill");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billType, "billType");
        // The id filter is the default and survives only when the bill's UUID is empty; any
        // non-empty UUID replaces it with a UUID filter, so a bill with both matches on UUID
        // alone.
        Set<FilterCondition> idSet = h7_2.d(new FilterCondition[]{new FilterCondition("id", "==", bill.getId())});
        if (bill.getUuid().length() != 0) {
            idSet = null;
        }
        if (idSet == null) {
            idSet = h7_2.d(new FilterCondition[]{new FilterCondition("UUID", "==", bill.getUuid())});
        }
        String billNo = bill.getTransactionNoWithPrefix();
        LoadingMode loadingMode = bill.getLoadingMode();
        RecordByIdEndpoint byIdEndpoint;
        byIdEndpoint = new RecordByIdEndpoint(billType, bill.getId());
        // A record-by-id endpoint is kept only when the type's endpoint sets usesRecordId;
        // otherwise the query falls back to an endpoint for the whole record type.
        if (!billType.getEndPoint().usesRecordId) {
            byIdEndpoint = null;
        }
        RecordEndpoint endpoint = byIdEndpoint;
        if (endpoint == null) endpoint = new RecordTypeEndpoint(billType);
        // The same usesRecordId flag is also passed on as a field of the query, next to the fixed
        // false and 32.
        return new BillQuery(idSet, billNo, loadingMode, endpoint, billType.getEndPoint().usesRecordId, false, 32);
    }

    /**
     * A null date gives null rather than throwing; toDate below is the inverse, so a round trip
     * keeps the millisecond value.
     */
    public final static Long toEpochMillis(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }

    // Packs up to four 6-bit values into up to three bytes.
    public final static String encodeToCodewords(StringBuilder sb) {
        // Each char is taken as a six-bit value and missing positions count as 0. The output
        // length follows the input: one char gives one byte, two give two, and three or four give
        // three.
        int length = sb.length();
        // An empty buffer is rejected because there is no value to pack.
        if (length == 0) throw new IllegalStateException("StringBuilder must not be empty");
        char sym1 = sb.charAt(0);
        char sym2 = length >= 2 ? sb.charAt(1) : 0;
        char sym3 = length >= 3 ? sb.charAt(2) : 0;
        char sym4 = length >= 4 ? sb.charAt(3) : 0;
        // Values must stay below 64 or their bits spill into the neighbouring field; g only
        // supplies 0 to 63. Example: 1, 2, 3, 4 give 270532, which splits into the bytes 4, 32 and
        // 196.
        int intValue = (sym1 << 18) + (sym2 << 12) + (sym3 << 6) + sym4;
        sym1 = (char) ((intValue >> 16) & 255);
        sym2 = (char) ((intValue >> 8) & 255);
        sym3 = (char) (intValue & 255);
        StringBuilder sb2 = new StringBuilder(3);
        sb2.append(sym1);
        if (length >= 2) sb2.append(sym2);
        if (length >= 3) sb2.append(sym3);
        return sb2.toString();
    }

    /**
     * Null input leaves status null, which matches no key, so the result is null; unknown text
     * also gives null.
     */
    public final static OrderStatus parseOrderStatus(String str) {
        String status = null;
        if (str != null) {
            // Locale.ROOT keeps lowercasing independent of the device language, for example the
            // Turkish dotted and dotless i.
            Locale locale = Locale.ROOT;
            String lowercase = str.toLowerCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
            String lowercase2 = q_2.Y(lowercase, "-", "_");
            status = q_2.Y(lowercase2, " ", "_");
        }
        // After the two q_2.Y passes (hyphen, then space, each against underscore) the text is
        // compared with the underscore keys below.
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "new_order")) return NewOrderStatus.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "in_progress")) return InProgressStatus.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "ready") || kotlin.jvm.internal.Intrinsics.areEqual(status, "ready_to_pickup"))
            return ReadyStatus.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "dispatched")) return DispatchedStatus.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "delivered")) return DeliveredStatus.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "closed")) return ClosedStatus.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, "rejected")) return RejectedStatus.INSTANCE;
        // Two spellings share one status: both voided and cancelled return CancelledStatus.
        return kotlin.jvm.internal.Intrinsics.areEqual(status, "voided") || kotlin.jvm.internal.Intrinsics.areEqual(status,
                "cancelled") ? CancelledStatus.INSTANCE : null;
    }

    /**
     * A null value gives null; otherwise the Date holds exactly these epoch milliseconds.
     */
    public final static Date toDate(Long l) {
        return l != null ? new Date(l.longValue()) : null;
    }

    /**
     * Casts delegate.b, so any drawable other than a RoundedBackground ends in ClassCastException.
     */
    public static RoundedBackground getBackground(androidx.work.impl.model.c_2 delegate) {
        return (RoundedBackground) ((Drawable) delegate.b);
    }

    /**
     * Lazy shared instance with double-checked locking: the first read skips the lock once the
     * instance exists. The second read inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static com.zoho.livechat.android.modules.triggers.data.c_2 getTriggersInstance(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        com.zoho.livechat.android.modules.triggers.data.c_2 instance = com.zoho.livechat.android.modules.triggers.data.c_2.g;
        if (instance == null) {
            synchronized (com.zoho.livechat.android.modules.triggers.data.c_2.h) {
                // Re-read under the lock, because another thread may have stored the instance
                // while this one waited.
                instance = com.zoho.livechat.android.modules.triggers.data.c_2.g;
                if (instance == null) {
                    instance = new com.zoho.livechat.android.modules.triggers.data.c_2(application);
                    com.zoho.livechat.android.modules.triggers.data.c_2.g = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Always takes the lock and creates the shared repository only on the first call. Later calls
     * return the stored one, whatever application they pass.
     */
    public static com.zoho.livechat.android.modules.conversations.data.repositories.b_2 getConversationsInstance(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        com.zoho.livechat.android.modules.conversations.data.repositories.b_2 conversationsRepository;
        synchronized (com.zoho.livechat.android.modules.conversations.data.repositories.b_2.m) {
            conversationsRepository = com.zoho.livechat.android.modules.conversations.data.repositories.b_2.l;
            if (conversationsRepository == null) {
                conversationsRepository = new com.zoho.livechat.android.modules.conversations.data.repositories.b_2(application);
                com.zoho.livechat.android.modules.conversations.data.repositories.b_2.l = conversationsRepository;
            }
        }
        return conversationsRepository;
    }

    /**
     * The arguments bundle holds the billDetails key with a null value, so the fragment starts
     * without a bill.
     */
    public static TransactionDetailsFragment newTransactionDetailsFragment() {
        int i = TransactionDetailsFragment.DEFAULT_MODE;
        TransactionDetailsFragment fragment = new TransactionDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("billDetails", null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null context and a null lookup both end as an empty string, so callers never get null
     * here.
     */
    public static String getResourceText(Context context) {
        String str = null;
        if (context != null) str = context.getString(2132020014);
        if (str == null) str = "";
        return str;
    }

    /**
     * Unlike getResourceText, a null context gives null rather than an empty string.
     */
    public static String getResourceTextOrNull(Context context) {
        return context != null ? getResourceText(context) : null;
    }

    @Override
    public boolean A() {
        return false;
    }

    @Override
    public void startSeek(long j) {
    }

    /**
     * Syncs the background drawable with the radius and the card's padding flags, then sets the
     * card padding from the shadow size.
     */
    public void setMaxElevation(androidx.work.impl.model.c_2 delegate, float radius) {
        RoundedBackground backgroundDrawable = getBackground(delegate);
        CardView cardView = (CardView) delegate.c;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        cardView = (CardView) delegate.c;
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is changed and redrawn only when the radius or one of the two flags
        // differs, so repeated calls with the same values cost no bounds update or invalidate.
        if ((radius != backgroundDrawable.maxRadius) || (backgroundDrawable.useCompatPadding != useCompatPadding) || backgroundDrawable.preventCornerOverlap != preventCornerOverlap) {
            backgroundDrawable.maxRadius = radius;
            backgroundDrawable.useCompatPadding = useCompatPadding;
            backgroundDrawable.preventCornerOverlap = preventCornerOverlap;
            backgroundDrawable.updateBounds(null);
            backgroundDrawable.invalidateSelf();
        }
        // With compat padding off, all four paddings are zero and the shadow draws without
        // reserved space.
        cardView = (CardView) delegate.c;
        if (!cardView.getUseCompatPadding()) {
            delegate.n(0, 0, 0, 0);
        } else {
            RoundedBackground backgroundDrawable2 = getBackground(delegate);
            float maxRadius = backgroundDrawable2.maxRadius;
            float edgePadding = ((RoundedBackground) delegate.b).edgePadding;
            cardView = (CardView) delegate.c;
            // Math.ceil rounds the shadow padding up to whole pixels so it never falls short, e.g.
            // 4.2 becomes 5; the horizontal and vertical values go to delegate.n as h, v, h, v.
            int hPadding = (int) Math.ceil(ShadowPadding.horizontalPadding(maxRadius, edgePadding, cardView.getPreventCornerOverlap()));
            backgroundDrawable2 = getBackground(delegate);
            maxRadius = backgroundDrawable2.maxRadius;
            edgePadding = ((RoundedBackground) delegate.b).edgePadding;
            cardView = (CardView) delegate.c;
            int vPadding = (int) Math.ceil(ShadowPadding.verticalPadding(maxRadius, edgePadding, cardView.getPreventCornerOverlap()));
            delegate.n(hPadding, vPadding, hPadding, vPadding);
        }
    }

    /**
     * ERROR goes to Log.e, INFO and WARNING both go to Log.w, and any other level is dropped. A
     * null logger throws NullPointerException in the enum switch.
     */
    public void log(Logger logger, String msg, String tag) {
        switch (logger) {
            case ERROR:
                Log.e(tag, msg);
                break;
            case INFO:
            case WARNING:
                Log.w(tag, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Each call returns a new ListPagingConfig, so callers never share one instance.
     */
    @Override
    public Object a() {
        return new ListPagingConfig(21);
    }

    @Override
    public void trimMemory(int level) {
    }

    /**
     * The cast returns the same array reference and does not copy it; any other object throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * getDataClass, open and close together treat files as ParcelFileDescriptor objects.
     */
    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void c() {
    }

    @Override
    public void clear() {
    }

    /**
     * The object must be a ParcelFileDescriptor from open; closing it releases the descriptor.
     */
    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * This memory cache keeps nothing: remove reports false, get returns null and set below
     * ignores its input.
     */
    @Override
    public boolean remove(MemoryCacheKey dataSource) {
        return false;
    }

    @Override
    public MemoryCacheValue get(MemoryCacheKey dataSource) {
        return null;
    }

    /**
     * A null provider falls back to the platform's provider lookup; an unknown algorithm throws
     * NoSuchAlgorithmException either way.
     */
    @Override
    public Object f(String algorithm, java.security.Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }

    /**
     * While encoder.b() reports more input, takes chars from encoder.a() and turns each into a
     * six-bit value; every full group of four is packed into three codewords. At the end it
     * appends an end value and packs the leftover values, checking the codeword capacity first.
     */
    @Override
    public void g(com.google.zxing.datamatrix.encoder.c_2 encoder) {
        StringBuilder buffer = new StringBuilder();
        String msg;
        StringBuilder codewords;
        while (true) {
            boolean hasMore = encoder.b();
            msg = encoder.a;
            codewords = encoder.c;
            if (!hasMore) {
                break;
            }
            int ascii = encoder.a();
            // 32 to 63 keep their value and 64 to 94 drop 64, so '@' (64) becomes 0 and 'A' (65)
            // becomes 1. Any other char goes to P6.t and the method ends by throwing.
            if (ascii >= 32 && ascii <= 63) {
                buffer.append((char) ascii);
            } else if (ascii >= 64 && ascii <= 94) {
                buffer.append((char) (ascii - 64));
            } else {
                P6.t((char) ascii);
                throw null;
            }
            // encoder.d counts the chars consumed; the tail below may step it back.
            encoder.d++;
            // Four values give exactly 24 bits, so each flush writes three codewords and empties
            // the buffer.
            if (buffer.length() >= 4) {
                codewords.append(encodeToCodewords(buffer));
                buffer.delete(0, 4);
                // Stop once the look-ahead no longer picks this encodation.
                if (P6.B(encoder.d, 4, msg) != 4) {
                    // Resetting encoder.e before leaving the loop hands control back once P6.B
                    // picks another mode.
                    encoder.e = 0;
                    break;
                }
            }
        }
        // End of data: append the unlatch value and flush what is left.
        buffer.append('\u001f');
        // After the end value is appended the buffer holds 1 to 4 values; latch counts them.
        try {
            int latch = buffer.length();
            if (latch == 0) {
                return;
            }
            // Only the end value is left: capacity is reserved for the current codewords, and one
            // more is reserved when the remaining chars do not fit in available (encoder.f.b minus
            // codewords written).
            if (latch == 1) {
                encoder.c(codewords.length());
                int available = encoder.f.b - codewords.length();
                int remaining2 = msg.length() - encoder.g - encoder.d;
                if (remaining2 > available) {
                    encoder.c(codewords.length() + 1);
                    available = encoder.f.b - codewords.length();
                }
                // The end value is skipped when the remaining chars fit and at most two codewords
                // are free.
                if (remaining2 <= available && available <= 2) {
                    return;
                }
            }
            // Guard: at most four values can be packed into one group.
            if (latch > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // utf8 is the number of data values without the end value, e.g. latch 3 gives 2.
            int utf8 = latch - 1;
            String quad = encodeToCodewords(buffer);
            // When two or fewer data values remain, capacity is reserved for them; if at least
            // three codewords are still free, the packed group is written and the method returns.
            boolean stop = !encoder.b() && utf8 <= 2;
            if (utf8 <= 2) {
                encoder.c(codewords.length() + utf8);
                if (encoder.f.b - codewords.length() >= 3) {
                    encoder.c(codewords.length() + quad.length());
                    codewords.append(quad);
                    return;
                }
            }
            // With no input left and two or fewer values, encoder.f is cleared and encoder.d steps
            // back by utf8, so the position returns to before those chars.
            if (stop) {
                encoder.f = null;
                encoder.d -= utf8;
            } else {
                codewords.append(quad);
            }
        } finally {
            // The finally block resets encoder.e on every exit, including the early returns and
            // the throw.
            encoder.e = 0;
        }
    }

    /**
     * The key adds nothing to the digest, which is left unchanged.
     */
    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {

    }

    /**
     * The disk cache keeps nothing: putFile ignores its writer and getFile returns null.
     */
    @Override
    public void putFile(DiskCacheKey key, k_2 writer) {
    }

    /**
     * Each call returns a new empty list.
     */
    @Override
    public Object j() {
        return new ArrayList();
    }

    @Override
    public boolean k() {
        return false;
    }

    /**
     * Diagnostic codes are logged at debug level under the ProfileInstaller tag.
     */
    @Override
    public void l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with obj cast to Throwable; for those, obj must be a
     * Throwable or null. All other codes log at debug level.
     */
    @Override
    public void m(int resultCode, Object obj) {
        String error;
        switch (resultCode) {
            case 1:
                error = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                error = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                error = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                error = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                error = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                error = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                error = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                error = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                error = "";
                break;
            case 10:
                error = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                error = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        String message2 = error;
        // Code 9 and unknown codes fall to the default and log an empty message.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message2, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", message2);
        }
    }

    @Override
    public void n() {
    }

    /**
     * Every call reports the same fixed result, whatever is passed in: the buffer's flags become 4
     * and -4 is returned.
     */
    @Override
    public int o(androidx.work.impl.model.b_2 formatHolder, SampleBuffer buffer, int i) {
        buffer.flags = 4;
        return -4;
    }

    /**
     * Reads the local version and the remote version (passing true) for the same name, then
     * records which side to prefer.
     */
    @Override
    public androidx.camera.core.impl.utils.h_2 selectModule(Context context, String str, ModuleVersionSource versions) {
        androidx.camera.core.impl.utils.h_2 result = new androidx.camera.core.impl.utils.h_2();
        result.a = versions.getLocalVersion(context, str);
        result.b = versions.getRemoteVersion(context, str, true);
        // Both zero gives 0; local at least as new as remote gives -1; otherwise 1. E.g. local 3
        // and remote 5 give 1, and 5 and 5 give -1.
        result.c = result.a == 0 && result.b == 0 ? 0 : result.a >= result.b ? -1 : 1;
        return result;
    }

    /**
     * Each call builds a new writer for the format and hands it all arguments unchanged.
     */
    @Override
    public BitGrid write(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        BarcodeWriter initSingle = switch (format) {
            case AZTEC -> new StackedCodeWriter(25);
            case CODABAR -> new com.google.zxing.oned.b_2();
            case CODE_39 -> new com.google.zxing.oned.e_2(1);
            case CODE_93 -> new com.google.zxing.oned.e_2(2);
            case CODE_128 -> new com.google.zxing.oned.e_2(0);
            case DATA_MATRIX -> new MatrixCodeWriter(25);
            case EAN_8 -> new i_2(1);
            case EAN_13 -> new i_2(0);
            case ITF -> new com.google.zxing.oned.l_2();
            case PDF_417 -> new StackedCodeWriter(26);
            case QR_CODE -> new MatrixCodeWriter(26);
            case UPC_A -> new androidx.work.impl.model.d_2(28);
            case UPC_E -> new i_2(2);
            // Formats not listed throw IllegalArgumentException before anything is written; a null
            // format throws NullPointerException at the switch.
            default -> throw new IllegalArgumentException("No encoder available for format " + format);
        };
        return initSingle.write(contents, format, width, height, hints);
    }

    @Override
    public void set(MemoryCacheKey dataSource, Bitmap bitmap, Map params, int ioSize) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public File getFile(DiskCacheKey key) {
        return null;
    }

    @Override
    public void shutdown() {
    }

    /**
     * t, test and u always report true, and A and k always report false, whatever the state.
     */
    @Override
    public boolean t() {
        return true;
    }

    @Override
    public boolean test(Object obj) {
        return true;
    }

    @Override
    public boolean u() {
        return true;
    }

    /**
     * A missing file raises FileNotFoundException; the returned descriptor should later be passed
     * to close.
     */
    @Override
    public Object open(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public int w(long j) {
        return 0;
    }

    /**
     * Each call returns a new UnseekableMapping with the same fixed value, so no seek position is
     * ever offered.
     */
    @Override
    public SeekMapping createSeekMap() {
        return new UnseekableMapping(-9223372036854775807L);
    }

    /**
     * Passes the config's context, name, callback and both flags straight to a new helper; nothing
     * is cached, so each call opens a separate helper.
     */
    @Override
    public OpenHelper create(OpenHelperConfig configuration) {
        String str = configuration.name;
        H_2 callback = configuration.callback;
        boolean noBackupDirectory = configuration.noBackupDirectory;
        boolean multiInstanceInvalidation = configuration.multiInstanceInvalidation;
        return new androidx.sqlite.db.framework.f_2(configuration.context, str, callback,
                noBackupDirectory, multiInstanceInvalidation);
    }

    /**
     * Every call returns -1, whatever the input.
     */
    @Override
    public long read(ExtractorSource input) {
        return -1;
    }

    /** The message for a kit whose items are out of stock. */
    public static String outOfStockText(Context context) {
        // Unlike getResourceText, a null context is not handled here and throws
        // NullPointerException.
        return context.getString(com.rennero.sellquick.R.string.kit_out_of_stock);
    }

    /** The message for a failed stock check, naming the domain's status when it has one. */
    public static String errorMessage(String status) {
        // Null or empty status gives the bare text; "OUT" gives "Stock check failed: OUT".
        return status == null || status.isEmpty() ? "Stock check failed" : "Stock check failed: " + status;
    }
}
