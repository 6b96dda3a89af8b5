/*
 * Binds the checksum and contract-version functions of the native lumynotes_ffi library through
 * JNA and checks them once, when the class is first initialized. Native.register links each native
 * method declared here to the library's symbol of the same name. The static block then hands
 * INSTANCE to the contract-version check and the checksum check. Each method returns one int: the
 * contract version, or a checksum for one exported function, method or constructor, such as those
 * behind the ink engine.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Native;

public final class IntegrityCheckingUniffiLib {
   public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

   private IntegrityCheckingUniffiLib() {
   }

   static {
      // Registration has to come first, because both checks below call these native methods.
      Native.register(IntegrityCheckingUniffiLib.class, Lumynotes_ffiKt.findLibraryName("lumynotes_ffi"));
      Lumynotes_ffiKt.uniffiCheckContractApiVersion(INSTANCE);
      Lumynotes_ffiKt.uniffiCheckApiChecksums(INSTANCE);
   }

   /**
    * Reports the FFI contract version the library was built against.
    */
   public final native int ffi_lumynotes_ffi_uniffi_contract_version();

   public final native int uniffi_lumynotes_ffi_checksum_func_smoothing_levels();

   public final native int uniffi_lumynotes_ffi_checksum_func_stroke_json_to_svg_path();

   public final native int uniffi_lumynotes_ffi_checksum_method_devicekeys_ecdh_pk();

   public final native int uniffi_lumynotes_ffi_checksum_method_devicekeys_export_seeds();

   public final native int uniffi_lumynotes_ffi_checksum_method_devicekeys_fingerprint();

   public final native int uniffi_lumynotes_ffi_checksum_method_devicekeys_kem_ek();

   public final native int uniffi_lumynotes_ffi_checksum_method_devicekeys_sign();

   public final native int uniffi_lumynotes_ffi_checksum_method_devicekeys_sign_vk();

   public final native int uniffi_lumynotes_ffi_checksum_method_inkengine_cancel();

   public final native int uniffi_lumynotes_ffi_checksum_method_inkengine_finish_as_json();

   public final native int uniffi_lumynotes_ffi_checksum_method_inkengine_geometry();

   public final native int uniffi_lumynotes_ffi_checksum_method_inkengine_point_count();

   public final native int uniffi_lumynotes_ffi_checksum_method_inkengine_push_sample();

   public final native int uniffi_lumynotes_ffi_checksum_method_inkengine_push_samples();

   public final native int uniffi_lumynotes_ffi_checksum_constructor_devicekeys_from_seeds();

   public final native int uniffi_lumynotes_ffi_checksum_constructor_devicekeys_generate();

   public final native int uniffi_lumynotes_ffi_checksum_constructor_inkengine_new();
}
