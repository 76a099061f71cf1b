/*
 * Static helpers for several unrelated jobs: putting font data into files (making temp files,
 * copying a raw resource or stream into a file, memory-mapping a content URI), reading tags and
 * attributes from an XmlPullParser, packing and halving float pairs held in a long, locating a
 * caret position in laid-out text, and getting a ViewModel from a store owner. copyRawResource
 * opens the resource stream and hands it to copyStreamToFile, and each closes what it opens
 * through closeQuietly. The two composer-taking viewModel helpers both route to getViewModel,
 * bracketing that call between two composer calls that must stay paired.
 */
package app.support;

import viewmodel.ArticlesRecentCollector;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.mlkit_common.k_2;
import com.google.android.gms.internal.mlkit_vision_barcode.J6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.google.android.gms.internal.mlkit_vision_common.P4_2;

import i0.B_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import kotlin.reflect.KClass;

import kotlinx.coroutines.F_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract so it cannot be instantiated; every member is static.
 */
public abstract class CompatUtils {

    /**
     * Returns a newly created empty file in the cache directory, or null when there is no cache
     * directory or all 100 candidate names fail. The name joins process id, thread id and a
     * counter, so threads of one process try different names, e.g. pid 1234 and tid 5678 give
     * ".font1234-5678-0", then "-1" and so on.
     */
    public static File createTempFontFile(Context context) {
        File fileDir = context.getCacheDir();
        if (fileDir == null) {
            return null;
        }
        final String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(fileDir, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves to
                // the next counter, as it also does after an IOException.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // failed to create file, try next.
            }
        }
        return null;
    }

    /**
     * A null argument is a no-op; only IOException is swallowed, so runtime exceptions from close
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore.
            }
        }
    }

    /**
     * The resource stream is closed in the finally even when the copy throws; a missing resource
     * id throws from openRawResource and is not caught here.
     */
    public static boolean copyRawResource(File output, Resources res, int resId) {
        InputStream is = null;
        try {
            is = res.openRawResource(resId);
            return copyStreamToFile(output, is);
        } finally {
            CompatUtils.closeQuietly(is);
        }
    }

    /**
     * Overwrites output (append is false), copying 1024 bytes at a time until read returns -1. The
     * input stream is not closed here, so the caller keeps ownership of it. On IOException it logs
     * and returns false, leaving whatever was already written in the file.
     */
    public static boolean copyStreamToFile(File output, InputStream is) {
        // Disk writes are allowed on this thread for the copy, and the previous policy is put back
        // in the finally so the caller's policy returns even on failure.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(output, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                fos.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            CompatUtils.closeQuietly(fos);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    /**
     * True only when the current event is START_TAG and the name matches exactly, case-sensitive.
     */
    public static boolean isStartTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(tagName);
    }

    public static boolean isEndTag(XmlPullParser parser, String tagName) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(tagName);
    }

    /**
     * Scans the current tag's attributes in order and returns the value of the first whose name
     * matches exactly; returns null when none does.
     */
    public static String findAttributeValue(XmlPullParser parser, String attrName) {
        for (int index = 0; index < parser.getAttributeCount(); ++index) {
            if (parser.getAttributeName(index).equals(attrName)) {
                return parser.getAttributeValue(index);
            }
        }
        return null;
    }

    /**
     * Maps the whole file read-only; returns null when the resolver gives no descriptor or any
     * IOException occurs, including a file that cannot be opened. The mapping stays valid after
     * the stream and descriptor are closed by the try-with-resources, since a MappedByteBuffer
     * does not depend on its channel staying open.
     */
    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor = contentResolver
                .openFileDescriptor(uri, "r", null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long packFloatPair(float first, float second) {
        long result = Float.floatToRawIntBits(first);
        // The mask keeps the second value's bits from sign-extending into the high half: -1.0f has
        // bits 0xBF800000, which without the mask would widen to 0xFFFFFFFFBF800000 and overwrite
        // the first value.
        return result << 32 | Float.floatToRawIntBits(second) & 0xff_ff_ff_ffL;
    }

    /**
     * Does anything only when a connection exists and the editor has no hint text; then editorInfo
     * and parent must be non-null. The loop stops at the first ancestor that is not a View, or at
     * null.
     */
    public static void walkParentViews(View parent, EditorInfo editorInfo, InputConnection connection) {
        if(connection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy; nothing is taken from the parents.
            ViewParent walkView = parent.getParent();
            while (walkView instanceof View) {
                walkView = walkView.getParent();
            }
        }
    }

    public static final long getCenterOffset(long size) {
        // 9205357640488583168L is the packed (NaN, NaN) value that marks an unspecified size.
        if (size == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // The shift and int cast keep the high 32 bits and the mask keeps the low 32, each read
        // back as a float and halved, so a packed (100, 40) yields x 50 and y 20.
        float x = Float.intBitsToFloat((int) ((size) >> 32)) / 2.0f;
        float y = Float.intBitsToFloat((int) ((size) & 4294967295L)) / 2.0f;
        return k_2.c(x, y);
    }

    public static final long getCursorOffset(
            TextLayoutResult textResult,
            int offset,
            boolean preferInnerBound,
            boolean isRtl
    ) {
        // Returns early when the line index is at or beyond multiParagraph.f.
        int line = textResult.f(offset);
        MultiParagraph multiParagraph = textResult.b;
        // Packed (NaN, NaN) marks an unspecified offset.
        if (line >= multiParagraph.f) return 9205357640488583168L;

        // Compares the offset itself when preferring the inner bound in left-to-right text, or the
        // outer bound in right-to-left text; otherwise it uses the previous offset, clamped so
        // offset 0 stays 0 rather than -1.
        boolean sameDirection = textResult.a(preferInnerBound && !isRtl || !preferInnerBound && isRtl
                ? offset
                : Math.max(offset - 1, 0)) == textResult.j(offset);

        // Validates the offset against the text range.
        multiParagraph.j(offset);
        int length = multiParagraph.a.a.a.length();
        ArrayList paragraphInfos = multiParagraph.h;
        ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(
                offset == length ? J7_2.k(paragraphInfos) : F_2.p(offset, paragraphInfos));
        Paragraph paragraph = paragraphInfo.a;
        int localOffset = paragraphInfo.b(offset);
        B_2 layout = ((androidx.compose.ui.text.b_2) paragraph).d;

        // Which of the two layout calls gives the horizontal position depends on the direction
        // match computed above.
        float horizontal = sameDirection ? layout.h(localOffset, false) : layout.i(localOffset, false);

        long size = textResult.c;
        // Both halves of textResult.c are cast straight to int, not decoded as float bits, before
        // use as the upper limits.
        return k_2.c(J6_2.l(horizontal, 0.0f, (int) (size >> 32)),
                J6_2.l(multiParagraph.b(line), 0.0f, (int) (size & 0xffffffffL)));
    }

    /**
     * Picks the provider three ways: an explicit factory with the given extras; else the owner's
     * default factory with the given extras; else a fallback factory and fallback extras. A
     * non-null key does a keyed lookup, so one class can have several instances in the same store.
     */
    public static final ViewModel getViewModel(
            ViewModelStoreOwner owner,
            KClass modelClass,
            String key,
            ViewModelProvider.Factory factory,
            Z0.c_2 extras
    ) {
        ViewModelProvider provider;
        if (factory != null) {
            ViewModelStore viewModelStore = owner.getViewModelStore();
            provider = new ViewModelProvider(viewModelStore, factory, extras);
        } else {
            boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
            if (hasDefaults) {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                ViewModelProvider.Factory defaultFactory =
                        ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                provider = new ViewModelProvider(viewModelStore, defaultFactory, extras);
            } else {
                // Owner without defaults: the shared default factory and empty extras are used.
                ViewModelProvider.Factory defaultFactory;
                if (hasDefaults) {
                    defaultFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                } else {
                    defaultFactory = a1.b_2.a;
                }
                Z0.c_2 defaultExtras;
                if (hasDefaults) {
                    defaultExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    defaultExtras = Z0.a_2.b;
                }
                // On this path the extras argument is not used.
                provider = new ViewModelProvider(owner.getViewModelStore(), defaultFactory, defaultExtras);
            }
        }
        return key != null ? provider.a.B(key, modelClass) : provider.get(modelClass);
    }

    /**
     * Always throws; it never returns normally.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // Rectangle at the origin with the given packed size.
    public static final X.d_2 toRect(long size) {
        return P4_2.c(0L, size);
    }

    /**
     * The Class is passed through Xd.a_2.r before getViewModel, with no key, so the lookup is by
     * class alone. Casting composer to ComposerImpl throws for any other Composer implementation.
     */
    public static final ViewModel viewModelFromClass(
            Class modelClass,
            ViewModelStoreOwner owner,
            ArticlesRecentCollector factory,
            Z0.c_2 extras,
            Composer composer
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1566358618);
        ViewModel viewModel = getViewModel(owner, Xd.a_2.r(modelClass), null, factory, extras);
        composerImpl.q(false);
        return viewModel;
    }

    /**
     * With no factory given, getViewModel uses the owner's default factory if it has one,
     * otherwise the fallback.
     */
    public static final ViewModel viewModel(
            KClass modelClass,
            ViewModelStoreOwner owner,
            Z0.c_2 extras,
            Composer composer
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1673618944);
        ViewModel viewModel = getViewModel(owner, modelClass, null, null, extras);
        composerImpl.q(false);
        return viewModel;
    }
}
