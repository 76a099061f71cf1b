/*
 * Holds the views of a permission prompt screen: a RelativeLayout root with a title, description,
 * image, action button and close icon, all handed in through the constructor and kept as final
 * references.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of layout activity_permissions. */
public final class ActivityPermissionsBinding {
    /**
     * Kept private, so callers reach the root only through getRoot, while the child views are
     * public fields.
     */
    private final RelativeLayout rootView;
    public final Button permissionButton;
    public final ImageView permissionCloseBtn;
    public final TextView permissionDescription;
    public final ImageView permissionImage;
    public final TextView permissionTitle;

    public ActivityPermissionsBinding(RelativeLayout rootView, Button permissionButton, ImageView permissionCloseBtn,
            TextView permissionDescription, ImageView permissionImage, TextView permissionTitle) {
        this.rootView = rootView;
        this.permissionButton = permissionButton;
        this.permissionCloseBtn = permissionCloseBtn;
        this.permissionDescription = permissionDescription;
        this.permissionImage = permissionImage;
        this.permissionTitle = permissionTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
