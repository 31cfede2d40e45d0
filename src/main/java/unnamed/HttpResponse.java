package unnamed;

import java.util.Objects;

/** kotlin.Pair as the app's code names it, with its two values as fields. */
public final class HttpResponse {
    public final Object first;
    public final Object second;

    public HttpResponse(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpResponse && Objects.equals(first, ((HttpResponse) other).first)
                && Objects.equals(second, ((HttpResponse) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
