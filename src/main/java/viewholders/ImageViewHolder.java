package viewholders;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** An image list's row: the one picture it shows. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
