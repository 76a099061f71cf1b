package com.dalnovik.library.uicomponents;

/** Options of the input field of a dialog (DialogParams.inputFieldProperty). */
public final class ArticlesPopularCollector {
}
