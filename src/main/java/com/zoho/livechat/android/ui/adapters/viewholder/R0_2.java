package com.zoho.livechat.android.ui.adapters.viewholder;

import java.util.HashMap;

import functions.NoArgFunction;

/** A chat list row's expanded state: k1 keeps it per chat id; p0 runs when a chat expands. */
public class R0_2 {
    public final HashMap<String, Boolean> k1 = new HashMap<>();
    public NoArgFunction p0;
}
