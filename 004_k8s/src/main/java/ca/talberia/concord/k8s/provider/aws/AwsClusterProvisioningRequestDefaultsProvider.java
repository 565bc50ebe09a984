package ca.talberia.concord.k8s.provider.aws;

import ca.talberia.concord.k8s.ClusterProvisioningRequest;
import ca.talberia.concord.k8s.aws.Aws;
import ca.talberia.concord.k8s.provider.ClusterProvisioningRequestDefaultsProvider;

import com.walmartlabs.concord.common.secret.BinaryDataSecret;
import com.walmartlabs.concord.server.org.OrganizationEntry;
import com.walmartlabs.concord.server.org.project.ProjectEntry;
import com.walmartlabs.concord.server.org.secret.SecretManager;
import com.walmartlabs.concord.server.org.secret.SecretType;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

@Named("aws")
public class AwsClusterProvisioningRequestDefaultsProvider implements ClusterProvisioningRequestDefaultsProvider {

    private final AwsVpcCidrFinder cidrFinder;
    private final SecretManager secretManager;

    @Inject
    public AwsClusterProvisioningRequestDefaultsProvider(SecretManager secretManager,
                                                         AwsVpcCidrFinder cidrFinder) {
        this.secretManager = secretManager;
        this.cidrFinder = cidrFinder;
    }

    // When no CIDR is given, one is looked up in the request's region using the
    // AWS credentials stored as secrets in the organization.
    @Override
    public ClusterProvisioningRequest provide(ClusterProvisioningRequest initialRequest,
                                              OrganizationEntry organizationEntry,
                                              ProjectEntry projectEntry) {

        ClusterProvisioningRequest updatedRequest = initialRequest;
        UUID orgId = organizationEntry.getId();

        if (updatedRequest.aws().cidr() == null) {

            String awsAccessKeyName = String.format("%s-%s-awsAccessKey",
                    updatedRequest.account(),
                    updatedRequest.user());
            BinaryDataSecret awsAccessKeyData = (BinaryDataSecret) secretManager.getSecret(SecretManager.AccessScope.internal(), orgId, awsAccessKeyName, null, SecretType.DATA).getSecret();
            String awsAccessKey = new String(awsAccessKeyData.getData());

            String awsSecretKeyName = String.format("%s-%s-awsSecretKey",
                    updatedRequest.account(),
                    updatedRequest.user());
            BinaryDataSecret awsSecretKeyData = (BinaryDataSecret) secretManager.getSecret(SecretManager.AccessScope.internal(), orgId, awsSecretKeyName, null, SecretType.DATA).getSecret();
            String awsSecretKey = new String(awsSecretKeyData.getData());

            String cidrIp = cidrFinder.find(updatedRequest.aws().region(), awsAccessKey, awsSecretKey);

            var aws = Aws.builder()
                .from(updatedRequest.aws())
                .cidr(cidrIp)
                .build();

            updatedRequest = ClusterProvisioningRequest.builder()
                    .from(updatedRequest)
                    .aws(aws)
                    .build();
        }
        return updatedRequest;
    }
}
