package com.rennero.library.common;

/** Order-status tokens of the transaction details palette. */
public final class ArticlesPopularCollector {
}
