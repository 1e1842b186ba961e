/*
 * Exposes one package-qualified permission name as a compile-time string constant.
 */
package jp.ixratra.sim.bottikanojo;

public final class Manifest {
	 public static final class permission {
		public static final String C2D_MESSAGE = "jp.ixratra.sim.bottikanojo.permission.C2D_MESSAGE";
	}
}
