// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util.kryo;

import com.norrolix.common.kryo.Kryo;

public final class KryoUtils {

	// Kryo 非线程安全，每个线程一个
	private static final ThreadLocal<Kryo> KRYOS = ThreadLocal.withInitial(Kryo::new);

	private KryoUtils() {
	}

	public static Kryo getKryo() {
		return KRYOS.get();
	}
}
