/*
 * Reads the element at index i of an ASN.1 sequence as an octet string and returns its raw bytes.
 */
package encoding;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

public final class Asn1Utils {
    public static byte[] getOctetsAt(ASN1Sequence aSN1Sequence, int i) {
        return ASN1OctetString.getInstance(aSN1Sequence.getObjectAt(i)).getOctets();
    }
}
