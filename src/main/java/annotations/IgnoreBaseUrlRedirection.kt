package annotations

/** Marks a Retrofit call whose URL must not be pointed at the configured service host. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreBaseUrlRedirection
