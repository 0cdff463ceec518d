// Stand-in for retrofit-mock's BehaviorDelegate (shrunk name f.d.b_2): every call of the returned service emits the given response after the NetworkBehavior delay.
package f.d;

import f.n;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class b_2<T> {
    private final n retrofit;
    private final e_2 behavior;
    private final Class<T> service;

    b_2(n retrofit, e_2 behavior, Class<T> service) {
        this.retrofit = retrofit;
        this.behavior = behavior;
        this.service = service;
    }

    /** returningResponse(response). */
    public T a(final Object response) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return retrofit.adapt(new Callable<Object>() {
                    @Override
                    public Object call() throws InterruptedException {
                        Thread.sleep(behavior.calculateDelay(TimeUnit.MILLISECONDS));
                        return response;
                    }
                });
            }
        }));
    }
}
