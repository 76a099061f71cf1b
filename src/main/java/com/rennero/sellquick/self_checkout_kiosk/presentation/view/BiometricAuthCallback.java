package com.rennero.sellquick.self_checkout_kiosk.presentation.view;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import functions.ResultCallback;

/** The kiosk's biometric prompt: a recognised user or device credential hands the result to onSuccess. */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final ResultCallback onSuccess;

    public BiometricAuthCallback(ResultCallback onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        onSuccess.invoke(result);
    }
}
