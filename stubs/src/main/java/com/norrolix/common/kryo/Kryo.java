// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.kryo;

import org.objenesis.strategy.StdInstantiatorStrategy;

import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

/**
 * 深拷贝对象，由 com.esotericsoftware:kryo 完成；不需预先注册类，对象图中的共享与循环引用保持不变。
 * 非线程安全，每个线程各用一个（见 KryoUtils.getKryo()）。
 */
public class Kryo {

	private final com.esotericsoftware.kryo.Kryo kryo;

	public Kryo() {
		kryo = new com.esotericsoftware.kryo.Kryo();
		kryo.setRegistrationRequired(false);
		kryo.setReferences(true);
		// 有无参构造方法时用它，否则不经构造方法创建实例
		kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
	}

	public <T> T copy(T object) {
		return kryo.copy(object);
	}
}
