package com.rennero.sellquick.commonclient.users.domain.models;

import java.util.ArrayList;
import java.util.List;

/** A stored screen layout (a UiLayout row) and its columns. */
public class UiLayout {
    public final long id;
    public final String name;
    public final List<LayoutField> fields = new ArrayList<>();

    public UiLayout(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
