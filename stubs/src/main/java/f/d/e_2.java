// Stand-in for retrofit-mock's NetworkBehavior (shrunk name f.d.e_2): the delay, varied by a percentage, that mock calls wait.
package f.d;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class e_2 {
    private final Random random = new Random();
    private volatile long delayMs = 2000;
    private volatile int variancePercent = 40;

    private e_2() {
    }

    public static e_2 a() {
        return new e_2();
    }

    /** setDelay. */
    public void a(long amount, TimeUnit unit) {
        delayMs = unit.toMillis(amount);
    }

    /** setVariancePercent. */
    public void a(int variancePercent) {
        this.variancePercent = variancePercent;
    }

    /** The delay for one call: delayMs times a random factor within plus or minus variancePercent. */
    long calculateDelay(TimeUnit unit) {
        float delta = variancePercent / 100f;
        float factor = 1f - delta + random.nextFloat() * 2f * delta;
        return unit.convert((long) (delayMs * factor), TimeUnit.MILLISECONDS);
    }
}
