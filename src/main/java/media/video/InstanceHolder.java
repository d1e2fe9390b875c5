/*
 * Holds one provider reference in a public final field set once at construction.
 */
package media.video;

public final class InstanceHolder {
   public final lSirAEKGrBInkv1qo9AvZCvGpgpo provider;

   public InstanceHolder(lSirAEKGrBInkv1qo9AvZCvGpgpo provider) {
      this.provider = provider;
   }

}
