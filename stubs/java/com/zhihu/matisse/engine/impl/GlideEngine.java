// Stand-in for com.zhihu.matisse.engine.impl.GlideEngine of the Matisse picker (not served by
// Maven Central): the Glide image loader the picker is given.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
