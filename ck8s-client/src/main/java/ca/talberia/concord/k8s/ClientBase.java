/*
 * Sends HTTP requests through a shared OkHttp client and maps JSON bodies to and from objects with
 * one mapper built in the constructor. The constructors chain down to the four-argument one, which
 * parses the base URL, stores the token and session flag, and adds a request logger only when one
 * is supplied. Subclasses build requests with jsonBody and run them through execute, executeStrict
 * or executeOptional. These three differ only in how they treat a 404 status and a Void response
 * type.
 */
package ca.talberia.concord.k8s;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Optional;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

class ClientBase {

    protected final URL baseUrl;
    protected final String apiToken;
    protected final ImmutablesJsonMapper mapper;
    protected final OkHttpClient client;
    protected final boolean agentSession;

    protected ClientBase(String url, String apiToken) {
        this(url, apiToken, Optional.empty());
    }

    protected ClientBase(String url, String apiToken, Optional<Consumer<String>> requestLogger) {
        this(url, apiToken, false, requestLogger);
    }

    protected ClientBase(String url, String apiToken, boolean agentSession) {
        this(url, apiToken, agentSession, Optional.empty());
    }

    protected ClientBase(String url, String apiToken, boolean agentSession, Optional<Consumer<String>> requestLogger) {
        try {
            // The URL is parsed once, and a malformed value is rethrown as
            // IllegalArgumentException, so the constructors throw only unchecked exceptions.
            this.baseUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid client URL provided: " + url, e);
        }

        this.apiToken = apiToken;
        this.agentSession = agentSession;

        this.mapper = new ImmutablesJsonMapper();

        var builder = new OkHttpClient.Builder();
        if (requestLogger.isPresent()) {
            // At BODY level the interceptor passes header and body lines to the caller's consumer,
            // one message per call.
            var httpLoggingInterceptor = new HttpLoggingInterceptor(message -> requestLogger.get()
                    .accept(message));
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // keep credentials out of the request log
            httpLoggingInterceptor.redactHeader("Authorization");
            httpLoggingInterceptor.redactHeader("X-Concord-SessionToken");
            builder.addInterceptor(httpLoggingInterceptor);

        }
        // Without a logger the client is built with no interceptors.
        this.client = builder.build();
    }

    // ---- Helpers

    protected RequestBody jsonBody(Object value) {
        try {
            // An IOException from the mapper is wrapped unchecked, so callers that build requests
            // need not declare it.
            return RequestBody.create(MediaType.parse("application/json"), mapper.write(value));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected <T> T execute(Request request, Class<T> responseClass) throws IOException {
        var result = executeOptional(request, responseClass);

        // with Void.class we have no other way but use null
        if (responseClass == Void.class) {
            // For Void, executeOptional returns empty on success, so null is the only value left
            // to return.
            return result.orElse(null);
        }

        // For other types, empty comes only from a 404, so the status is turned back into an error
        // here.
        return result.orElseThrow(() -> new IOException("Request error: 404"));
    }

    protected <T> T executeStrict(Request request, Class<T> responseClass) throws IOException {
        // Try-with-resources closes the response, so the body has to be read before the method
        // returns.
        try (Response response = client.newCall(request).execute()) {
            // Unlike executeOptional, a 404 here fails like any other non-success status.
            if (!response.isSuccessful()) {
                var body = response.body();
                var s = body != null ? body.string() : "n/a";
                throw new IOException("Request error: " + response.code() + " Body:{\n" + s + "\n}\n");
            }

            var body = response.body();
            if (body == null) {
                throw new IOException("Response error: empty body");
            } else {
                return mapper.read(body.byteStream(), responseClass);
            }
        }
    }

    protected <T> Optional<T> executeOptional(Request request, Class<T> responseClass) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            var expectEmptyBody = responseClass == Void.class;

            if (!response.isSuccessful()) {
                // For example, a 404 for String.class gives Optional.empty, while the same 404 for
                // Void.class throws with the body text.
                if (response.code() == 404 && !expectEmptyBody) {
                    return Optional.empty();
                }
                throw new IOException("Request error: " + response.code() + " Body:{\n" +  response.body().string() + "\n}\n");
            }

            var body = response.body();
            if (body == null) {
                throw new IOException("Response error: empty body");
            } else {
                // A Void call still needs a non-null body, but the body is never parsed.
                if (expectEmptyBody) {
                    return Optional.empty();
                }
                return Optional.of(mapper.read(body.byteStream(), responseClass));
            }
        }
    }
}
