package com.dalnovik.library.uicomponents;

/** An {@link ActionDialog}'s action that confirms a product: the action button runs onProductConfirmed. */
public interface DialogActionListener extends ActionDialogListener {
    void onProductConfirmed(ActionDialog dialog);

    @Override
    default void onClick(ActionDialog dialog) {
        onProductConfirmed(dialog);
    }
}
