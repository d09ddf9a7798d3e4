/*
 * Callbacks fired with the completed OTP string and when the OTP is cleared.
 */
package otp;

public interface OtpListener {
    void onOtpComplete(String otp);

    void onOtpCleared();
}
