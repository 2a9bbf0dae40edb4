/*
 * Maps sRGB-encoded values to linear light, and also holds a helper that appends an octet string
 * to an ASN.1 vector and wraps it as a DER sequence.
 */
package encoding;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERSequence;

import java.util.function.DoubleUnaryOperator;

public final class SrgbDecoder implements DoubleUnaryOperator {
    public static DERSequence appendOctetsAndWrap(ASN1EncodableVector aSN1EncodableVector, ASN1OctetString aSN1OctetString, ASN1EncodableVector aSN1EncodableVector2) {
        aSN1EncodableVector.add(aSN1OctetString);
        return new DERSequence(aSN1EncodableVector);
    }

    // sRGB transfer curve from encoded value to linear light, keeping the sign of the input
    @Override
    public double applyAsDouble(double d) {
        double abs = Math.abs(d);
        // Below 0.04045 the value is divided by 12.92; otherwise ((abs + 0.055) / 1.055) ^ 2.4 is
        // used, so 0.5 gives about 0.214.
        return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }
}
