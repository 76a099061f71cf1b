/*
 * Exercises three helpers. LongList is checked for growth, de-duplication and removal, and
 * VelocityCalculator against Compose's VelocityTracker1D for every strategy.
 * FeatureClassComparator is checked for matching features by a shared feature type. Each test
 * builds its own objects, so the tests share no state and need no call order.
 */
package com.rennero.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

import collections.LongList;
import collections.VelocityCalculator;

import com.rennero.library.utils.androidgftutils.feature_registry.FeatureClassComparator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feature.Feature;

@RunWith(RobolectricTestRunner.class)
public class ClientHelpersTest {

    @Test
    public void longListGrowsAndRemoves() {
        LongList list = new LongList(2, 0);
        list.add(1);
        list.add(2);
        list.add(3);
        list.addIfAbsent(2);
        list.addIfAbsent(4);
        list.addAll(new long[] {5, 6, 7, 8});
        list.removeAt(0);
        list.removeAt(99);
        // Traced: the adds give 1,2,3; addIfAbsent skips 2 and appends 4; addAll gives 1..8;
        // removeAt(0) drops 1; removeAt(99) is out of range and is expected to change nothing,
        // leaving seven values read straight from the backing array up to _size.
        assertArrayEquals(new long[] {2, 3, 4, 5, 6, 7, 8}, Arrays.copyOf(list.elements, list._size));
        assertTrue(list.contains(8));
        assertFalse(list.contains(1));
        // Index 7 equals the size, so it is the first invalid index, and the message must name
        // both numbers.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.get(7));
        assertEquals("Invalid index 7, size is 7", e.getMessage());
    }

    @Test
    public void velocityMatchesComposeTracker() {
        for (VelocityTracker1D.Strategy strategy : VelocityTracker1D.Strategy.values()) {
            VelocityCalculator calculator = new VelocityCalculator(strategy);
            VelocityTracker1D tracker = new VelocityTracker1D(false, strategy);
            // A sample from before a pause (ignored), then an accelerating drag.
            long[] times = {0, 110, 120, 130, 140, 150};
            float[] positions = {500, 2, 6, 12, 20, 30};
            for (int i = 0; i < times.length; i++) {
                calculator.addSample(times[i], positions[i]);
                tracker.addDataPoint(times[i], positions[i]);
            }
            // Float.MAX_VALUE as the limit leaves the result unclamped so it can be compared with
            // the tracker's; after the ignored first sample the steps grow 4, 6, 8, 10 every 10
            // time units, so the fitted velocity is expected to exceed 500.
            float velocity = calculator.calculateVelocity(Float.MAX_VALUE);
            assertEquals(strategy.name(), tracker.calculateVelocity(Float.MAX_VALUE), velocity, 0.01f);
            assertTrue(velocity > 500);
            // With a limit of 100 the same samples must give exactly 100.
            assertEquals(100f, calculator.calculateVelocity(100f), 0f);
        }
        VelocityCalculator calculator = new VelocityCalculator(VelocityTracker1D.Strategy.Lsq2);
        // A calculator with no samples is expected to throw rather than return zero.
        assertThrows(IllegalStateException.class, () -> calculator.calculateVelocity(0f));
    }

    /**
     * Two sibling subclasses under one abstract Payment, plus a Printing that extends Feature
     * directly, let the comparator be checked on both sides.
     */
    abstract static class Payment extends Feature {
    }

    static final class CardPayment extends Payment {
    }

    static final class CashPayment extends Payment {
    }

    static final class Printing extends Feature {
    }

    @Test
    public void featuresMatchBySameFeatureType() {
        FeatureClassComparator sameAsCard = new FeatureClassComparator(new CardPayment());
        // CashPayment matches CardPayment because both descend from Payment; Printing shares only
        // Feature and must not match.
        assertTrue(sameAsCard.invoke(new CashPayment()));
        assertFalse(sameAsCard.invoke(new Printing()));
    }
}
