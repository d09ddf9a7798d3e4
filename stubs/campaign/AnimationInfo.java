// Stands in for the engagement SDK's (MoEngage) entry and exit animations of an in-app view, as
// animation resource ids (-1 for none); the SDK is not served here.
package campaign;

public final class AnimationInfo {
    public final int entryAnimationId;
    public final int exitAnimationId;

    public AnimationInfo(int entryAnimationId, int exitAnimationId) {
        this.entryAnimationId = entryAnimationId;
        this.exitAnimationId = exitAnimationId;
    }
}
