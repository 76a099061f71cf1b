package pex;

import java.util.HashMap;
import java.util.Hashtable;

/** A request sent over the PEX socket: its headers and parameters. */
public final class PEXRequest {
    public final HashMap<String, String> headers = new HashMap<>();
    public final Hashtable params;

    public PEXRequest(Hashtable params) {
        this.params = params;
    }
}
