/*
 * Stand-in for the vendor SDK's request callback (com.gtdev5.geetolsdk): the answer's JSON is parsed
 * into the type argument that the caller's subclass gives T.
 */
package com.gtdev5.geetolsdk.mylibrary.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {
    public final Type mType;

    public BaseCallback() {
        // Follows the type arguments up the subclasses to the one given to BaseCallback's T.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Type type = Object.class;
        for (Class<?> c = getClass(); c != BaseCallback.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superclass;
                TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = p.getActualTypeArguments()[i];
                    bound.put(vars[i], bound.containsKey(arg) ? bound.get(arg) : arg);
                }
                if (p.getRawType() == BaseCallback.class) {
                    type = bound.get(vars[0]);
                }
            }
        }
        mType = type;
    }

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);
}
