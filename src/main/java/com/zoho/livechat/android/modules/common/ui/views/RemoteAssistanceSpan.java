/*
 * Glide RequestListener shared by three kinds of image load; kind decides how the untyped payload,
 * target and extra fields are cast. Kind 0 shows the drawable as the foreground of a
 * SalesIQFloatingActionButton and records it on the toggle FAB. Kind 1 fills an image view holder
 * and runs the adapter's loaded callback for the current image. Other kinds report to an
 * OperatorImageListener. onResourceReady forwards every kind to onImageReady, and onLoadFailed
 * supplies a fallback for each kind. The caller must pass fields whose types match the kind,
 * otherwise the casts throw ClassCastException.
 */
package com.zoho.livechat.android.modules.common.ui.views;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zoho.livechat.android.listeners.OperatorImageListener;
import com.zoho.livechat.android.models.ImageModel;
import com.zoho.livechat.android.ui.adapters.AdapterImageItem;
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton;
import com.zoho.livechat.android.utils.LiveChatUtil;

import kotlin.jvm.internal.Intrinsics;
import viewholders.ImageViewHolder;

public final class RemoteAssistanceSpan implements RequestListener {
    // kind 0: custom FAB image, 1: image adapter item, otherwise an operator image listener
    public final int kind;
    /**
     * Kind 0: fallback Drawable used on failure; kind 1: ImageViewHolder; other kinds: Boolean
     * telling whether extra holds a fallback drawable.
     */
    public final Object payload;
    /**
     * Kind 0: MobilistenToggleFAB; kind 1: AdapterImageItem; other kinds: OperatorImageListener.
     */
    public final Object target;
    /**
     * Kind 0: SalesIQFloatingActionButton; kind 1: ImageModel; other kinds: Drawable array whose
     * first element is the fallback.
     */
    public final Object extra;

    public RemoteAssistanceSpan(int kind, Object payload, Object target, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Returns true for every kind, which tells Glide the listener has handled the resource, so
     * Glide does not set it on the target itself.
     */
    public final boolean onImageReady(Drawable drawable, Object model, DataSource dataSource) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                // The button's image is cleared before the drawable is set as its foreground, so
                // only the foreground shows the loaded image.
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ((MobilistenToggleFAB)this.target).setBaseFabCustomImageDrawable(drawable);
                ((SalesIQFloatingActionButton)this.extra).setImageDrawable((Drawable)null);
                ((SalesIQFloatingActionButton)this.extra).setForeground(drawable);
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ((ImageViewHolder)this.payload).imageView.setImageDrawable(drawable);
                // The callback runs only when this image's id matches the adapter's current id, so
                // loads that finish for other images do not trigger it.
                if (Intrinsics.areEqual(((AdapterImageItem)this.target).currentImageId, ((ImageModel)this.extra).id)) {
                    ((AdapterImageItem)this.target).onCurrentImageLoaded.invoke();
                }

                return true;
            default:
                ((OperatorImageListener)this.target).onSuccess(drawable);
                return true;
        }
    }

    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                // After logging, the payload drawable is applied the same way a loaded image would
                // be, so the FAB shows the fallback.
                LiveChatUtil.log("MobilistenCustomCoreFAB onLoadFailed: " + (e != null ? e.getLocalizedMessage() : null));
                ((MobilistenToggleFAB)this.target).setBaseFabCustomImageDrawable((Drawable)this.payload);
                ((SalesIQFloatingActionButton)this.extra).setImageDrawable((Drawable)null);
                ((SalesIQFloatingActionButton)this.extra).setForeground((Drawable)this.payload);
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                // Only this kind returns false, which lets Glide continue with its own failure
                // handling on the target.
                LiveChatUtil.log("ImageTest, ImageAdapter, onLoadFailed " + (e != null ? e.getMessage() : null));
                return false;
            default:
                // When true, the fallback in extra[0] is reported as a success; when false,
                // failure code 607 is reported.
                if ((Boolean)this.payload) {
                    ((OperatorImageListener)this.target).onSuccess(((Drawable[])this.extra)[0]);
                } else {
                    ((OperatorImageListener)this.target).onFailure(607, "image loading failed");
                }

                return true;
        }
    }

    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                // All three branches are identical, and the cast assumes the request loads a
                // Drawable.
                return this.onImageReady((Drawable)resource, model, dataSource);
            case 1:
                return this.onImageReady((Drawable)resource, model, dataSource);
            default:
                return this.onImageReady((Drawable)resource, model, dataSource);
        }
    }
}
