// Stands in for OTPListener of the OtpTextView library (in.aabhasjindal.otptextview), which no
// registry here serves.
package in.aabhasjindal.otptextview;

/** Told about every edit of an OtpTextView and about the moment all its boxes are filled. */
public interface OTPListener {

    void onInteractionListener();

    void onOTPComplete(String otp);
}
