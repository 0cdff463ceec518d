// Stand-in for the support library's Fragment (shrunk name android.support.v4.b.l), on android.app.Fragment: the framework lifecycle calls the shrunk hooks.
package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Built on the framework Fragment, so only the framework FragmentManager can attach it. The shrunk
 * hooks are empty, and an override may skip super. The support Fragment instead throws
 * SuperNotCalledException when onCreate, onStart, onResume and the like are overridden without
 * calling through.
 */
public class l extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        n();
    }

    @Override
    public void onResume() {
        super.onResume();
        c();
    }

    @Override
    public void onPause() {
        super.onPause();
        d();
    }

    @Override
    public void onStop() {
        super.onStop();
        o();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        r_();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        e();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onStart */
    public void n() {
    }

    /** onResume */
    public void c() {
    }

    /** onPause */
    public void d() {
    }

    /** onStop */
    public void o() {
    }

    /** onSaveInstanceState */
    public void e(Bundle outState) {
    }

    /** onDestroyView */
    public void r_() {
    }

    /** onDestroy */
    public void e() {
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** onRequestPermissionsResult */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** getContext */
    public final Context g() {
        return getContext();
    }

    /** getActivity */
    public final Activity h() {
        return getActivity();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** getString */
    public final String b(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
