/*
 * Estimates a one-dimensional velocity from recent timestamped positions. The positions are kept
 * in a 20-slot ring buffer, and index points at the newest sample. addSample advances the ring and
 * overwrites the oldest slot. calculateVelocity walks backward from the newest sample and collects
 * relative times and positions into scratch arrays. It then applies an impulse energy model or a
 * call to F6_2.c, depending on the strategy. The result is converted from units per millisecond to
 * units per second before the final call.
 */
package collections;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

import com.google.android.gms.internal.mlkit_vision_barcode.F6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.J6_2;

import kotlin.NoWhenBranchMatchedException;

import util.LogUtil;

public final class VelocityCalculator {
    public final float[] coefficients;
    /**
     * Slot of the most recently added sample; it starts at 0, so the first sample lands in slot 1.
     */
    public int index;
    /**
     * Fewest collected samples needed for a non-zero result: 2 for Impulse and 3 for Lsq2.
     */
    public final int minPoints;
    public final float[] positions;
    public final boolean reversed;
    public final VelocityTracker1D.Strategy strategy;
    /**
     * Sample objects are created lazily and then reused in place, so filling the ring allocates at
     * most 20 of them.
     */
    public final VelocitySample[] samples = new VelocitySample[20];
    /**
     * Time of each collected sample relative to the newest one, in milliseconds and not positive
     * (times[0] is always 0).
     */
    public final float[] times = new float[20];

    public VelocityCalculator(VelocityTracker1D.Strategy velocityTracker1D$Strategy) {
        this.reversed = false;
        this.strategy = velocityTracker1D$Strategy;
        int i = 2;
        switch (velocityTracker1D$Strategy) {
            case Impulse:
                break;
            case Lsq2:
                i = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.minPoints = i;
        this.positions = new float[20];
        this.coefficients = new float[3];
    }

    public final void addSample(long timeMillis, float dataPoint) {
        // Pre-increments modulo 20, so after 20 samples the oldest slot is overwritten.
        int i2 = (this.index + 1) % 20;
        this.index = i2;
        VelocitySample velocitySample = this.samples[i2];
        if (velocitySample == null) {
            VelocitySample newSample = new VelocitySample();
            newSample.timeMillis = timeMillis;
            newSample.dataPoint = dataPoint;
            this.samples[i2] = newSample;
        } else {
            velocitySample.timeMillis = timeMillis;
            velocitySample.dataPoint = dataPoint;
        }
    }

    public final float calculateVelocity(float maximumVelocity) {
        float velocity = 0.0f;
        // The negated comparison also rejects NaN, as well as zero and negative values.
        if (!(maximumVelocity > 0.0f)) {
            LogUtil.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
            throw null;
        }
        int i = this.index;
        VelocitySample newestSample = this.samples[i];
        if (newestSample != null) {
            int sampleCount = 0;
            VelocitySample previousSample = newestSample;
            do {
                VelocitySample sample = this.samples[i];
                if (sample == null) {
                    break;
                }
                float age = newestSample.timeMillis - sample.timeMillis;
                // For Impulse, previousSample stays the newest sample, so gap equals age; for Lsq2
                // it is the spacing between neighbouring samples.
                float gap = Math.abs(sample.timeMillis - previousSample.timeMillis);
                previousSample = this.strategy == VelocityTracker1D.Strategy.Lsq2 || this.reversed ? sample : newestSample;
                // Collection stops at samples older than 100 ms or separated by more than 40 ms,
                // so stale movement is ignored.
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                this.positions[sampleCount] = sample.dataPoint;
                // Stored as the negative age: a sample 16 ms older than the newest gets time -16.
                this.times[sampleCount] = -age;
                // step back through the ring buffer
                i = (i == 0 ? 20 : i) - 1;
            } while (++sampleCount < 20);
            if (sampleCount >= this.minPoints) {
                float result;
                switch (this.strategy) {
                    case Impulse: {
                        // accumulate kinetic energy over the samples, oldest first
                        int lastIndex = sampleCount - 1;
                        float previousTime = this.times[lastIndex];
                        int j = lastIndex;
                        float work = 0.0f;
                        while (j > 0) {
                            int next = j - 1;
                            float currentTime = this.times[next];
                            if (previousTime != currentTime) {
                                // Example: times {0, -10} and positions {10, 0} give (0 - 10) /
                                // (-10 - 0) = 1 unit/ms, with previousVelocity 0.
                                float currentVelocity = (this.reversed ? -this.positions[next] : this.positions[j] - this.positions[next])
                                        / (previousTime - currentTime);
                                float previousVelocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                                work += Math.abs(currentVelocity) * (currentVelocity - previousVelocity);
                                if (j == lastIndex) {
                                    // The first segment's work is halved. In the example, work
                                    // goes from 1 to 0.5, so the result is sqrt(0.5 * 2) = 1
                                    // unit/ms, or 1000 per second.
                                    work *= 0.5f;
                                }
                            }
                            j--;
                            previousTime = currentTime;
                        }
                        result = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                        break;
                    }
                    case Lsq2:
                        result = 0.0f;
                        try {
                            float[] fArr4 = this.coefficients;
                            // The velocity is read from slot 1 of the coefficients that F6_2.c
                            // fills; if the call throws IllegalArgumentException, result stays 0.
                            F6_2.c(this.times, this.positions, sampleCount, fArr4);
                            result = fArr4[1];
                        } catch (IllegalArgumentException unused) {
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Times are in milliseconds, so multiplying by 1000 gives units per second.
                velocity = result * 1000;
            }
        }
        // A zero or NaN velocity returns 0 before the sign-dependent final step.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            return 0.0f;
        }
        return velocity > 0.0f ? J6_2.i(velocity, maximumVelocity) : J6_2.f(velocity, -maximumVelocity);
    }
}
