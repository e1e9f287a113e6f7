/*
 * Single-method hook that takes a payload and a render config and returns a payload.
 */
package app.net;

import app.payload.Payload;

import app.render.RenderConfig;

public interface Interceptor {
    Payload intercept(Payload payload, RenderConfig config);
}
