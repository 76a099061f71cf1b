package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * A weighable barcode's amount and weight: a(rate, amount, weight) gives the weight the barcode
 * holds, or, without one, the amount divided by the rate (null when neither can be had).
 */
public final class d6_2 {
    private final Double amount;
    private final Double weight;

    private d6_2(Double amount, Double weight) {
        this.amount = amount;
        this.weight = weight;
    }

    public static d6_2 a(Double rate, Double amount, Double weight) {
        if (weight == null && amount != null && rate != null && rate != 0) {
            weight = amount / rate;
        }
        return new d6_2(amount, weight);
    }

    public Double a() {
        return amount;
    }

    public Double b() {
        return weight;
    }
}
