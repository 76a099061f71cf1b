package layout;

/** A group of equal Data Matrix blocks: how many (kind = that count) and the data codewords in each. */
public final class BlockGroup {
    public final int kind;
    public final int dataCodewords;

    public BlockGroup(int count, int dataCodewords) {
        this.kind = count;
        this.dataCodewords = dataCodewords;
    }

    public int blockCount() {
        return kind;
    }
}
