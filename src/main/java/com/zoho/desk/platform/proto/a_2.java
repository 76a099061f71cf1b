package com.zoho.desk.platform.proto;

/** StringBuilder helper of the generated toString methods. */
public final class a_2 {
    private a_2() {
    }

    public static void C(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
