/*
 * Supplies AWS-specific defaults and lookups for cluster deployment requests. provide fills in a
 * missing VPC CIDR by asking AwsVpcCidrFinder, using credentials from the request or, when the
 * request lacks them, from two organization data secrets. availabilityZones and instanceTypes each
 * make one EC2 call through AwsEndpoint.ec2 with caller-supplied credentials and reduce the result
 * to a list of names. The only state is the three injected collaborators, set once in the
 * constructor.
 */
package ca.talberia.concord.k8s.provider.aws;

import ca.talberia.concord.k8s.model.AvailabilityZonesRequest;
import ca.talberia.concord.k8s.model.AvailabilityZonesResponse;
import ca.talberia.concord.k8s.model.InstanceTypesRequest;
import ca.talberia.concord.k8s.model.InstanceTypesResponse;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.aws.Aws;
import ca.talberia.concord.k8s.provider.DefaultsProvider;

import com.amazonaws.services.ec2.model.AvailabilityZone;
import com.amazonaws.services.ec2.model.DescribeInstanceTypeOfferingsRequest;
import com.amazonaws.services.ec2.model.InstanceTypeOffering;
import com.amazonaws.services.ec2.model.LocationType;
import com.walmartlabs.concord.common.secret.BinaryDataSecret;
import com.walmartlabs.concord.server.org.OrganizationDao;
import com.walmartlabs.concord.server.org.secret.SecretManager;
import com.walmartlabs.concord.server.org.secret.SecretType;

import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The qualifier registers this implementation under the name aws.
 */
@Named("aws")
public class AwsClusterProvisioningRequestDefaultsProvider implements DefaultsProvider {

    private final AwsVpcCidrFinder cidrFinder;
    private final SecretManager secretManager;
    private final OrganizationDao orgDao;

    @Inject
    public AwsClusterProvisioningRequestDefaultsProvider(SecretManager secretManager,
                                                         AwsVpcCidrFinder cidrFinder,
                                                         OrganizationDao orgDao) {
        this.secretManager = secretManager;
        this.cidrFinder = cidrFinder;
        this.orgDao = orgDao;
    }

    // When no CIDR is given, one is looked up in the request's region using the AWS
    // credentials of the request or, when it has none, those stored as secrets in the organization.
    @Override
    public K8sClusterDeployment provide(K8sClusterDeployment initialRequest) {

        // Starts as the caller's own object; when no CIDR is needed, that same instance is
        // returned.
        K8sClusterDeployment updatedRequest = initialRequest;

        // Requests without an aws section, or with a CIDR already set, skip the whole block.
        if (updatedRequest.aws() != null && updatedRequest.aws().cidr() == null) {

            String awsAccessKey = updatedRequest.aws().accessKeyId();
            String awsSecretKey = updatedRequest.aws().secretAccessKey();
            // If either key is missing, both are reloaded from secrets, so an access key supplied
            // on its own is replaced too.
            if (awsAccessKey == null || awsSecretKey == null) {
                // The organization id scopes both secret lookups below.
                UUID orgId = orgDao.getId(updatedRequest.metadata().organization());

                // Secret names follow account-user-suffix. With account dev and user ops this
                // gives dev-ops-awsAccessKey, and the name below gives dev-ops-awsSecretKey.
                String awsAccessKeyName = String.format("%s-%s-awsAccessKey",
                        updatedRequest.account(),
                        updatedRequest.user());
                // Fetched with internal access scope as a DATA secret and read as
                // BinaryDataSecret; its bytes become a string in the platform default charset.
                BinaryDataSecret awsAccessKeyData = (BinaryDataSecret) secretManager.getSecret(SecretManager.AccessScope.internal(), orgId, awsAccessKeyName, null, SecretType.DATA).getSecret();
                awsAccessKey = new String(awsAccessKeyData.getData());

                String awsSecretKeyName = String.format("%s-%s-awsSecretKey",
                        updatedRequest.account(),
                        updatedRequest.user());
                BinaryDataSecret awsSecretKeyData = (BinaryDataSecret) secretManager.getSecret(SecretManager.AccessScope.internal(), orgId, awsSecretKeyName, null, SecretType.DATA).getSecret();
                awsSecretKey = new String(awsSecretKeyData.getData());
            }

            // The CIDR search runs in the request's region with the resolved credentials.
            String cidrIp = cidrFinder.find(updatedRequest.aws().region(), awsAccessKey, awsSecretKey);

            // Copies the existing aws section and replaces only its cidr.
            var aws = Aws.builder()
                .from(updatedRequest.aws())
                .cidr(cidrIp)
                .build();

            // The outer request is rebuilt the same way, carrying over every other field and
            // swapping in the new aws section.
            updatedRequest = K8sClusterDeployment.builder()
                    .from(updatedRequest)
                    .aws(aws)
                    .build();
        }
        return updatedRequest;
    }

    @Override
    public AvailabilityZonesResponse availabilityZones(AvailabilityZonesRequest request, String accessKeyId, String secretAccessKey) {
        // Zone names are kept in the order the EC2 response lists them.
        return AvailabilityZonesResponse.builder()
                .zones(AwsEndpoint.ec2(request.region(), accessKeyId, secretAccessKey, ec2 -> ec2.describeAvailabilityZones()).getAvailabilityZones().stream()
                        .map(AvailabilityZone::getZoneName)
                        .collect(Collectors.toList()))
                .build();
    }

    @Override
    public InstanceTypesResponse instanceTypes(InstanceTypesRequest request, String accessKeyId, String secretAccessKey) {
        // The Region location type lists the instance types offered in the request's region as a
        // whole rather than per zone.
        DescribeInstanceTypeOfferingsRequest offeringsRequest = new DescribeInstanceTypeOfferingsRequest()
                .withLocationType(LocationType.Region);
        return InstanceTypesResponse.builder()
                .instanceTypes(AwsEndpoint.ec2(request.region(), accessKeyId, secretAccessKey, ec2 -> ec2.describeInstanceTypeOfferings(offeringsRequest)).getInstanceTypeOfferings().stream()
                        .map(InstanceTypeOffering::getInstanceType)
                        .collect(Collectors.toList()))
                .build();
    }
}
