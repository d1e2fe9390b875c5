// Stand-in for com.zhihu.matisse.engine.ImageEngine of the Matisse picker (not served by Maven
// Central): the image loader the picker is given.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
