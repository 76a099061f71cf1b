package output;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

import model.Document;

/** Writes JSON documents to a Writer (Gson's JsonWriter with the given options). */
public final class DocumentWriter {
    public final Writer out;
    private final JsonWriter json;

    public DocumentWriter(Writer out, boolean htmlSafe, String indent, boolean lenient, boolean serializeNulls) {
        this.out = out;
        this.json = new JsonWriter(out);
        json.setHtmlSafe(htmlSafe);
        if (indent != null) {
            json.setIndent(indent);
        }
        json.setLenient(lenient);
        json.setSerializeNulls(serializeNulls);
    }

    public void write(Document document) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(json, document.root);
    }

    /** Hands the buffered output on to the Writer. */
    public void finish() throws IOException {
        json.flush();
    }
}
