// Stand-in for the PatchSection of the nine-patch builder library the chat bubbles use, which no
// registry serves: one stretchable range of a nine-patch, as a start and a size in pixels.
package patch

class PatchSection(var start: Int = 0, var size: Int = 0)
