/*
 * Client for the Kubernetes secrets endpoints: it creates, lists and deletes secrets, with an
 * optional organization scope. URLs are built by plain string concatenation on baseUrl.
 * organizationPath appends a trailing "/org" segment only when an organization is given. Every
 * request carries the token in the Authorization header.
 */
package ca.talberia.concord.k8s;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SecretsClient extends ClientBase {

    public SecretsClient(String url, String apiToken) {
        super(url, apiToken);
    }

    public CreateSecretResponse createSecret(CreateSecretRequest createSecretRequest) throws IOException {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mapper.write(createSecretRequest));

        Request request = new Request.Builder()
                .url(baseUrl + "/api/v1/k8s/secrets/create")
                .addHeader("Authorization", apiToken)
                .post(requestBody).build();

        return execute(request, CreateSecretResponse.class);
    }

    public ListSecretsResponse listSecrets() throws IOException {
        // A null organization makes organizationPath return "", so this lists without an
        // organization segment.
        return listSecrets(null);
    }

    public ListSecretsResponse listSecrets(String organization) throws IOException {

        Request request = new Request.Builder()
                .url(baseUrl + "/api/v1/k8s/secrets/list" + organizationPath(organization))
                .addHeader("Authorization", apiToken)
                .get()
                .build();

        return execute(request, ListSecretsResponse.class);
    }

    private String organizationPath(String organization) {
        // For example, "acme" becomes "/acme", so listSecrets("acme") requests baseUrl +
        // "/api/v1/k8s/secrets/list/acme".
        return organization != null ? new StringBuilder("/").append(organization).toString() : "";
    }

    public void deleteSecret(String secretName) throws IOException {
        internalDeleteSecret(secretName, null);
    }

    public void deleteSecret(String secretName, String organization) throws IOException {
        internalDeleteSecret(secretName, organization);
    }

    /**
     * The secret name comes before the optional organization. deleteSecret("db", "acme") calls
     * baseUrl + "/api/v1/k8s/secrets/delete/db/acme". Neither value is URL-encoded.
     */
    public void internalDeleteSecret(String secretName, String organization) throws IOException {
        Request request = new Request.Builder()
                .url(baseUrl + "/api/v1/k8s/secrets/delete/" + secretName + organizationPath(organization))
                .addHeader("Authorization", apiToken)
                .delete()
                .build();

        execute(request, Void.class);
    }
}
