/*
 * Bundles many unrelated callback interfaces into one class whose integer field a picks a
 * behaviour and whose field b holds the object that behaviour acts on. Constructors fix both at
 * creation, either from an explicit kind or a fixed code per delegate type, and some build b
 * themselves (a Throttle(500L), an atomic flag, a deque). Interface overrides ignore a and cast b
 * straight to the type they need, so an instance only works for the methods matching what it was
 * built with, and any other pairing fails with ClassCastException. A is the only method that
 * branches on a, choosing between running an image processor and posting a gzipped JSON request
 * over HTTP.
 */
package androidx.work.impl.model

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.l0_2
import androidx.core.view.i0_2
import androidx.emoji2.text.q_2
import androidx.emoji2.text.z_2
import androidx.work.impl.WorkDatabase

import app.ToolbarBar

import barcode.BarcodeWriter

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.mlkit_vision_barcode.I7_2
import com.google.android.gms.internal.mlkit_vision_barcode.u7_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.encoders.EncodingException
import com.google.zxing.BarcodeFormat
import com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

import crypto.EngineCreator
import crypto.EngineSupplier

import di.ApplicationContextProvider
import di.ContextComponent

import futures.FutureHelper

import gesture.DismissAction

import host.MenuOwner

import imaging.ProcessingImage

import inject.InstanceProvider

import matrix.BitGrid

import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel

import processing.ProcessingInput
import processing.ProcessingRequest

import results.StoredResult

import source.SourceObject

import tasks.PendingTask
import tasks.TaskContinuation

import timing.Throttle

import transport.HttpBackend
import transport.HttpRequest
import transport.HttpResponse

import transportmodel.LogResponse

import util.Values

import widget.MenuItemClickListener
import widget.ToolbarMenuPresenter

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import javax.crypto.NoSuchPaddingException

/**
 * Shared callback implementation; [a] selects which behaviour applies and [b] holds the object it works on.
 */
class d_2 : MenuItemClickListener, PresenterCallback, l0_2, q_2, TaskContinuation, DismissAction, MenuCallback,
    InstanceProvider, EngineSupplier, BarcodeWriter, ZPlatformDiffUtil {
    /**
     * Kind code set by the constructors; only A reads it, treating 6 as image processing and every
     * other value as an HTTP send.
     */
    @JvmField
    var a: Int
    /**
     * Delegate or state object, fixed once set; its runtime type must match whatever the called
     * method casts it to.
     */
    @JvmField
    val b: Any?

    constructor(delegate: Any?, kind: Int) {
        // General form; the typed constructors below either delegate here with a fixed kind or
        // assign the same two fields themselves.
        this.a = kind
        this.b = delegate
    }

    /**
     * Fixes kind 26 for an EngineCreator, the type createKey casts b back to.
     */
    constructor(delegate: EngineCreator) : this(delegate, 26)

    constructor(delegate: SourceObject) : this(delegate, 11)

    constructor(delegate: WorkDatabase) {
        this.a = 13
        this.b = delegate
    }

    /**
     * The no-argument form builds its own Throttle(500L) as b under kind 16.
     */
    constructor() {
        this.a = 16
        this.b = Throttle(500L)
    }

    constructor(flag: Boolean, kind: Int) {
        this.a = kind
        // Kind 20 gets a deque with initial capacity 16 and ignores the flag; for example (true,
        // 5) stores AtomicBoolean(true), while (true, 20) stores an empty deque.
        this.b = if (kind != 20) AtomicBoolean(flag) else ArrayDeque<Any>(16)
    }

    constructor(delegate: androidx.camera.core.impl.i0_2) {
        this.a = 4
        // b holds the result of looking up CaptureSessionOnClosedNotCalledQuirk on the delegate,
        // not the delegate itself.
        this.b = delegate.c(CaptureSessionOnClosedNotCalledQuirk::class.java)
    }

    constructor(delegate: androidx.constraintlayout.compose.r_2) {
        this.a = 7
        this.b = delegate
    }

    constructor(kind: Int) {
        this.a = kind
        // Kind 28 stores i_2(0), the object encode forwards to; any other kind gets the empty
        // deque that B, C and D work on.
        this.b = if (kind != 28) ArrayDeque<Any>() else com.google.zxing.oned.i_2(0)
    }

    /**
     * Runs the behaviour picked by a on input o: kind 6 processes an image, and any other kind
     * sends an HTTP request and turns the outcome into an HttpResponse.
     */
    fun A(o: Any?): Any? {
        when (a) {
            6 -> {
                val input = o as ProcessingInput
                val processor = b as com.google.common.reflect.r_2
                val request = ProcessingRequest(ProcessingImage(input), 1, 0)
                try {
                    val result =
                        FutureHelper.getFuture(androidx.camera.camera2.internal.p_2(7, processor, request)).future.get()
                    Values.accept(result)
                    return result
                } catch (e: Exception) {
                    // Unwraps the cause so that a wrapper exception such as an ExecutionException
                    // from get() is replaced by the underlying failure inside
                    // ImageCaptureException.
                    val cause = if (e.cause != null) e.cause else e
                    throw ImageCaptureException(0, "Failed to invoke ImageProcessor.", cause)
                }
                throw NullPointerException()
            }
            else -> {
                val backend = b as HttpBackend
                val request = o as HttpRequest
                u7_2.g("CctTransportBackend", "Making request to: %s", request.url)
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically, so a 301, 302 or 307 can be handed
                // back with its Location instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/")
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only writing the gzipped request body maps failures to 500/400 responses.
                try {
                    // The nested use blocks close the gzip stream before the connection stream, so
                    // the gzip trailer is finished before the response is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(BufferedWriter(OutputStreamWriter(stream)), request.body)
                        }
                    }
                } catch (e: ConnectException) {
                    // A failure to connect, including an unresolved host, is reported as a
                    // synthetic 500 instead of being thrown.
                    Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    // Encoding errors and any other IOException during the write become a
                    // synthetic 400; the two connection catches must stay above the IOException
                    // catch because both exceptions are its subclasses.
                    Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                }
                val responseCode = connection.responseCode
                val s = Values.concat("Status Code: ", responseCode)
                Log.i("TransportRuntime." + "CctTransportBackend", s)
                val s1 = "Content-Type: " + connection.getHeaderField("Content-Type")
                Log.i("TransportRuntime." + "CctTransportBackend", s1)
                val s2 = "Content-Encoding: " + connection.getHeaderField("Content-Encoding")
                Log.i("TransportRuntime." + "CctTransportBackend", s2)
                // Only the three redirect codes skip this block; for example 404 returns
                // HttpResponse(404, null, 0), while 200 parses the body for the next wait time.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            val nextRequestMillis =
                                LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            return HttpResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                val headerField = connection.getHeaderField("Location")
                // Redirect responses return the Location header parsed as a URL, with a wait time
                // of 0.
                return HttpResponse(responseCode, URL(headerField), 0L)
            }
        }
    }

    /**
     * Checks that every scope pushed on the deque has been popped; a non-empty deque throws with
     * its size and the top scope from D.
     */
    @Throws(IOException::class)
    fun B() {
        val deque = b as Deque<*>
        if (!deque.isEmpty()) {
            throw IOException("data item not completed, stackSize: " + deque.size + " scope: " + D())
        }
    }

    /**
     * Compares the top scope with expectedScope: a match returns normally, a top of -1 or -2
     * throws, and any other mismatched value returns without error, so expected 5 with top 7
     * passes while top -1 throws.
     */
    @Throws(IOException::class)
    fun C(expectedScope: Long) {
        var scope = D()
        if (scope != expectedScope) {
            if (scope != -1L) {
                if (scope != -2L) {
                    return
                }
                scope = -2L
            }
            throw IOException(
                androidx.compose.material.q_2.o("expected non-string scope or scope ", expectedScope, " but found ")
                    .append(scope).toString()
            )
        }
    }

    /**
     * Returns the scope on top of the deque, or 0 when it is empty; the elements must be Long or
     * the cast fails.
     */
    fun D(): Long {
        val deque = b as Deque<*>
        if (deque.isEmpty()) {
            return 0L
        }
        return deque.peek() as Long
    }

    /**
     * For a submenu, closes its root menu first, then forwards the change to the presenter's
     * callback when one is set.
     */
    override fun onNavigationChanged(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.getRootMenu().close(false)
        }
        val callback = (b as ToolbarMenuPresenter).callback
        callback?.onNavigationChanged(menu, allMenusAreClosing)
    }

    /**
     * Returns b itself, so it is only valid on an instance built around an F_2.
     */
    override fun getConfig(): F_2 {
        return b as F_2
    }

    /**
     * Compares the old entry at i with the current entry at j field by field; both must hold
     * CommunityCategoryEntity data or the cast throws, and a single differing field, such as
     * postCount, reports changed content.
     */
    override fun isContentSame(i: Int, j: Int): Boolean {
        val binder = b as CategoriesListBinder
        val entity = (binder.oldListData[i] as ZPlatformContentPatternData).data as CommunityCategoryEntity
        val entity1 = (binder.currentListData[j] as ZPlatformContentPatternData).data as CommunityCategoryEntity
        return entity.photoUrl == entity1.photoUrl &&
            entity.name == entity1.name &&
            entity.description == entity1.description &&
            entity.postCount == entity1.postCount &&
            entity.followersCount == entity1.followersCount &&
            entity.commentCount == entity1.commentCount &&
            entity.subForumCount == entity1.subForumCount
    }

    /**
     * Items match by entity id; an empty old list, or non-category data on either side, counts as
     * different items instead of throwing.
     */
    override fun isItemSame(i: Int, j: Int): Boolean {
        val binder = b as CategoriesListBinder
        return if (binder.oldListData.isEmpty()) {
            false
        } else if ((binder.oldListData[i] as ZPlatformContentPatternData).data is CommunityCategoryEntity &&
            (binder.currentListData[j] as ZPlatformContentPatternData).data is CommunityCategoryEntity) {
            ((binder.oldListData[i] as ZPlatformContentPatternData).data as CommunityCategoryEntity).id ==
                ((binder.currentListData[j] as ZPlatformContentPatternData).data as CommunityCategoryEntity).id
        } else false
    }

    /**
     * Ignores obj: a stored StoredResult is passed to I7_2.n, and an empty reference instead
     * passes an ApiException carrying RESULT_INTERNAL_ERROR to I7_2.m.
     */
    override fun toFuture(obj: Any?): PendingTask {
        val atomicReference = b as AtomicReference<*>
        return if (atomicReference.get() != null) I7_2.n(atomicReference.get() as StoredResult)
        else I7_2.m(ApiException(Status.RESULT_INTERNAL_ERROR))
    }

    /**
     * Forwards the click to the toolbar's window callback as a menu selection with feature id 0.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        return (b as ToolbarBar).windowCallback.onMenuItemSelected(0, menuItem)
    }

    override fun onEvent(menu: MenuModel) {
    }

    /**
     * Accepts UPC-A only and rewrites it as EAN-13 with "0" joined in front via Values.concat,
     * since a UPC-A code is an EAN-13 code with a leading zero (123456789012 becomes
     * 0123456789012); any other format throws IllegalArgumentException.
     */
    override fun encode(string: String?, barcodeFormat: BarcodeFormat?, width: Int, height: Int, hints: Map<*, *>?): BitGrid {
        if (barcodeFormat != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $barcodeFormat")
        }
        return (b as com.google.zxing.oned.i_2).q(Values.concat("0", string), BarcodeFormat.EAN_13, width, height, hints)
    }

    /**
     * Returns false for the presenter's own root menu; any other menu must be a SubMenuModel,
     * whose item id is stored as the open submenu before the callback is asked, and the result is
     * false when no callback is set.
     */
    override fun selectItem(menu: MenuModel): Boolean {
        val presenter = b as ToolbarMenuPresenter
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuModel).item.id
        val callback = presenter.callback
        return callback?.selectItem(menu) ?: false
    }

    override fun dismissView(child: View): Boolean {
        val behavior = b as SwipeDismissBehavior<View>
        // When canSwipeDismissView rejects the child, nothing moves and false is returned.
        if (behavior.canSwipeDismissView(child)) {
            val viewMap = i0_2.a
            // A layoutDirection of 1 is the right-to-left layout direction.
            val rtl = child.layoutDirection == 1
            // Reads the private swipeDirection field by reflection; direction 0 in a right-to-left
            // layout, or 1 in a left-to-right one, gives -width and slides the child left, and any
            // other case slides it right.
            val swipeDirection = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(behavior)
            val swipeToStart = swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl
            val targetTranslationX: Int
            targetTranslationX = if (swipeToStart) {
                -child.width
            } else {
                child.width
            }
            // Moves the child a full width away and makes it transparent before the listener runs,
            // so the view is already gone when onDismiss is called.
            child.offsetLeftAndRight(targetTranslationX)
            child.alpha = 0.0f
            val listener = behavior.listener
            listener?.onDismiss(child)
            return true
        }
        return false
    }

    /**
     * Casts b to MenuOwner, which throws for any other type, and always reports the action as
     * unhandled.
     */
    override fun onMenuAction(menu: MenuModel, menuItem: MenuItem): Boolean {
        b as MenuOwner
        return false
    }

    override fun v(): Any {
        return this
    }

    /**
     * Returns false for a span equal to the string in b, after keeping only the low two bits of
     * the rasterizer's flags and setting bit 4, so flags 7 stay 7 and 9 become 5; any other span
     * returns true.
     */
    override fun y(charSequence: CharSequence, start: Int, end: Int, rasterizer: z_2): Boolean {
        if (TextUtils.equals(charSequence.subSequence(start, end), b as String)) {
            // Marks the matched emoji as excluded.
            rasterizer.c = (rasterizer.c and 3) or 4
            return false
        }
        return true
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createKey(string: String?): Any {
        // Passes the name to the EngineCreator with a null second argument;
        // NoSuchAlgorithmException and NoSuchPaddingException reach the caller.
        return (b as EngineCreator).newInstance(string, null)
    }

    override fun createProvider(): Any {
        // Wraps the module's context in a ContextComponent; a null context throws
        // NullPointerException with the provider message instead of returning null.
        val context: Context? = (b as ApplicationContextProvider).module.context
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return ContextComponent(context)
    }
}
