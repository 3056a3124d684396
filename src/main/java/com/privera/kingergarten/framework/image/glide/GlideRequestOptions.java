package com.privera.kingergarten.framework.image.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options class Glide's annotation processor generates alongside GlideRequest.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
}
