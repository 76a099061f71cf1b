package com.rennero.library.common;

/** Join-organisation screen tokens of the palette. */
public final class JoinOrgColors {
}
