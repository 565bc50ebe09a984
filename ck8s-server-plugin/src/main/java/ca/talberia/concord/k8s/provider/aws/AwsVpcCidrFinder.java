package ca.talberia.concord.k8s.provider.aws;

import com.amazonaws.services.ec2.model.Vpc;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Named;

/**
 * Finds a /16 block in 10.0.0.0/8 that overlaps none of the region's VPCs.
 */
@Named
public class AwsVpcCidrFinder {

    public String find(String region, String accessKey, String secretKey) {
        List<String> used = AwsEndpoint.ec2(region, accessKey, secretKey, ec2 -> ec2.describeVpcs()).getVpcs().stream()
                .map(Vpc::getCidrBlock)
                .collect(Collectors.toList());

        // The 256 candidates run through every second octet. When all are taken, an
        // IllegalStateException is thrown.
        for (int i = 0; i < 256; i++) {
            String candidate = "10." + i + ".0.0/16";
            if (used.stream().noneMatch(cidr -> overlaps(cidr, candidate))) {
                return candidate;
            }
        }
        throw new IllegalStateException("No free /16 block in 10.0.0.0/8 in " + region);
    }

    private static boolean overlaps(String a, String b) {
        long[] x = range(a);
        long[] y = range(b);
        return x[0] <= y[1] && y[0] <= x[1];
    }

    private static long[] range(String cidr) {
        String[] parts = cidr.split("/");
        long ip = 0;
        for (String octet : parts[0].split("\\.")) {
            ip = ip << 8 | Integer.parseInt(octet);
        }
        long size = 1L << (32 - Integer.parseInt(parts[1]));
        long start = ip & -size;
        return new long[]{start, start + size - 1};
    }
}
