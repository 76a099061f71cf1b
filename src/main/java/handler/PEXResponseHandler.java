package handler;

/** A PEX client's response handler, handed to connect. */
public interface PEXResponseHandler {
}
