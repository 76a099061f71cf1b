/*
 * Opens a product image large: a click copies the SKU fragment's image into a plain dialog. The
 * kind number is stored but never read, so every click does this.
 */
package com.rennero.sellquick.commonclient.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.dalbevio.ProductSkuFragment;

/** A screen's clicks (kind 5: the SKU picker's product image opens large). */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ProductSkuFragment fragment = (ProductSkuFragment) target;
        ImageView image = new ImageView(view.getContext());
        // The drawable is reused, not reloaded, so the preview shows whatever the fragment's image
        // view holds at click time.
        image.setImageDrawable(fragment.productImageView.getDrawable());
        Dialog preview = new Dialog(view.getContext());
        preview.setContentView(image);
        preview.show();
    }
}
