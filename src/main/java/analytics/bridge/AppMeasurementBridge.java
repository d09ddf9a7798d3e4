package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzib;

import java.util.List;
import java.util.Map;

/**
 * Forwards every zzib call to the zzee delegate. The method names differ between the two
 * interfaces, for example zzg goes to zzh and zzu goes to zzB. Keep these pairings when either
 * side changes. Arguments and results pass through unchanged.
 */
public final class AppMeasurementBridge implements zzib {
  public final zzee delegate;

  public AppMeasurementBridge(zzee delegate) {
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
    return delegate.zzh(i);
  }

  @Override
  public String zzh() {
    return delegate.zzl();
  }

  @Override
  public String zzi() {
    return delegate.zzm();
  }

  @Override
  public String zzj() {
    return delegate.zzn();
  }

  @Override
  public String zzk() {
    return delegate.zzo();
  }

  @Override
  public List<Bundle> zzm(String str, String str2) {
    return delegate.zzp(str, str2);
  }

  @Override
  public Map<String, Object> zzo(String str, String str2, boolean z) {
    return delegate.zzq(str, str2, z);
  }

  @Override
  public void zzp(String str) {
    delegate.zzu(str);
  }

  @Override
  public void zzq(String str, String str2, Bundle bundle) {
    delegate.zzv(str, str2, bundle);
  }

  @Override
  public void zzr(String str) {
    delegate.zzw(str);
  }

  @Override
  public void zzs(String str, String str2, Bundle bundle) {
    delegate.zzy(str, str2, bundle);
  }

  @Override
  public void zzt(String str, String str2, Bundle bundle, long j) {
    delegate.zzz(str, str2, bundle, j);
  }

  @Override
  public void zzu(zzgw zzgw) {
    delegate.zzB(zzgw);
  }

  @Override
  public void zzv(Bundle bundle) {
    delegate.zzD(bundle);
  }

  @Override
  public void zzw(zzgv zzgv) {
    delegate.zzJ(zzgv);
  }

  @Override
  public void zzx(zzgw zzgw) {
    delegate.zzO(zzgw);
  }
}
