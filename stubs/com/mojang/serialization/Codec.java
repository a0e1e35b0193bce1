// Stand-in for DataFixerUpper's Codec: a bare type, since the stand-in host reads no data through codecs.
package com.mojang.serialization;

public interface Codec<A> {}
