// Stands in for the engagement SDK's (MoEngage) style of a native in-app's container, of which the
// app's copies read the animation; the SDK is not served here.
package campaign;

public final class InAppViewState {
    public final AnimationInfo animation;

    public InAppViewState(AnimationInfo animation) {
        this.animation = animation;
    }
}
