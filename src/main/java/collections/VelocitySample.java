package collections;

/** One VelocityCalculator sample: a position at a time. */
public final class VelocitySample {
    public long timeMillis;
    public float dataPoint;
}
