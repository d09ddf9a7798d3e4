/*
 * Adapts a zzef object to the zzil interface. Each override makes one call on the stored delegate
 * and returns its result, and the class keeps no other state.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

/**
 * Forwards every zzil call to the zzef delegate. The method names differ between the two
 * interfaces, for example zzg goes to zzi and zzu goes to zzC. Keep these pairings when either
 * side changes. Arguments and results pass through unchanged.
 */
public final class AppMeasurementBridge implements zzil {
  /**
   * Set once by the constructor and never checked for null, so with a null delegate every
   * forwarded call throws NullPointerException.
   */
  public final zzef delegate;

  public AppMeasurementBridge(zzef delegate) {
    this.delegate = delegate;
  }

  @Override
  public int zza(String str) {
    return delegate.zza(str);
  }

  @Override
  public long zzb() {
    return delegate.zzb();
  }

  @Override
  public Object zzg(int i) {
    return delegate.zzi(i);
  }

  @Override
  public String zzh() {
    return delegate.zzm();
  }

  /**
   * zzh, zzi, zzj and zzk all take no arguments and return String, and they map in order to zzm,
   * zzn, zzo and zzp. A swapped pair still compiles, so the compiler will not catch a mix-up.
   */
  @Override
  public String zzi() {
    return delegate.zzn();
  }

  @Override
  public String zzj() {
    return delegate.zzo();
  }

  @Override
  public String zzk() {
    return delegate.zzp();
  }

  @Override
  public List<Bundle> zzm(String str, String str2) {
    return delegate.zzq(str, str2);
  }

  @Override
  public Map<String, Object> zzo(String str, String str2, boolean z) {
    return delegate.zzr(str, str2, z);
  }

  @Override
  public void zzp(String str) {
    delegate.zzv(str);
  }

  @Override
  public void zzq(String str, String str2, Bundle bundle) {
    delegate.zzw(str, str2, bundle);
  }

  @Override
  public void zzr(String str) {
    delegate.zzx(str);
  }

  @Override
  public void zzs(String str, String str2, Bundle bundle) {
    delegate.zzz(str, str2, bundle);
  }

  @Override
  public void zzt(String str, String str2, Bundle bundle, long j) {
    delegate.zzA(str, str2, bundle, j);
  }

  /**
   * zzu and zzx both take a zzhg but reach different delegate methods, zzC and zzP. Exchanging
   * them would compile and call the wrong one.
   */
  @Override
  public void zzu(zzhg zzhg) {
    delegate.zzC(zzhg);
  }

  @Override
  public void zzv(Bundle bundle) {
    delegate.zzE(bundle);
  }

  @Override
  public void zzw(zzhf zzhf) {
    delegate.zzK(zzhf);
  }

  @Override
  public void zzx(zzhg zzhg) {
    delegate.zzP(zzhg);
  }
}
