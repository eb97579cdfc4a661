#!/usr/bin/env python3
"""Recomputes README.md's list "Left out of the build": every file of src/main/java is tried, and the
files that don't compile (or rest on one that doesn't) are left out, each with its first error as why.

    python3 tools/leftout.py [BUILD_DIR]     (default: target-leftout; run from the project root)

It runs Maven once for the AAR classes, R and the class path, then kotlinc and javac directly, over
and over, until what is left compiles. Files under stubs/ are never left out: they must compile.
"""
import glob, os, re, shutil, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target-leftout"))
m2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.2.21"


def run(cmd, **kw):
    return subprocess.run(cmd, cwd=root, capture_output=True, text=True, **kw)


def prepare():
    goals = ["dependency:copy-dependencies@copy-aars", "dependency:copy@copy-arouter-compiler",
             "exec:exec@jetify-arouter-compiler", "exec:exec@aar-classes", "exec:exec@aapt-link",
             "dependency:build-classpath"]
    r = run(["mvn", "-B", "-q", "-Dbuild.dir=" + build, "-Dmdep.outputFile=" + build + "/cp.txt"] + goals)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    cp = [p for p in open(build + "/cp.txt").read().strip().split(":") if p.endswith(".jar")]
    return [build + "/classes"] + cp


def kotlin_cp():
    jars = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar" % KOTLIN,
            "org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar" % (KOTLIN, KOTLIN),
            "org/jetbrains/kotlin/kotlin-script-runtime/%s/*.jar" % KOTLIN,
            "org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar",
            "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/*.jar" % KOTLIN,
            "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar",
            "org/jetbrains/annotations/13.0/*.jar"]
    out = []
    for j in jars:
        found = [f for f in glob.glob(os.path.join(m2, j)) if not f.endswith(("-sources.jar", "-javadoc.jar"))]
        if not found:
            sys.exit("leftout.py: missing " + j + " (run mvn compile once)")
        out += found
    return ":".join(out)


def sources(left):
    out = build + "/lo-src"
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(root + "/src/main/java", out)
    for d in sorted(glob.glob(root + "/stubs/*/")):
        shutil.copytree(d, out, dirs_exist_ok=True)
    for f in left:
        os.remove(os.path.join(out, f))
    files = []
    for dp, _, fs in os.walk(out):
        files += [os.path.join(dp, f) for f in fs if f.endswith((".java", ".kt"))]
    return out, files


def rel(path, src):
    path = os.path.join(root, path.replace("file://", ""))
    return os.path.relpath(path, src) if path.startswith(src) else None


def main():
    os.makedirs(build, exist_ok=True)
    cp = prepare()
    rgen = build + "/generated-sources/aapt"
    rfiles = [os.path.join(dp, f) for dp, _, fs in os.walk(rgen) for f in fs if f.endswith(".java")]
    compose = glob.glob(m2 + "/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/%s/*%s.jar" % (KOTLIN, KOTLIN))[0]
    stubs = set()
    for d in glob.glob(root + "/stubs/*/"):
        for dp, _, fs in os.walk(d):
            stubs |= {os.path.relpath(os.path.join(dp, f), d) for f in fs}
    # the ARouter compiler (kapt) writes these again from the @Autowired fields: one copy is built
    left = {os.path.relpath(f, root + "/src/main/java"): "arouter-compiler generates this class in the build"
            for f in glob.glob(root + "/src/main/java/**/*$$ARouter$$Autowired.java", recursive=True)}
    for n in range(1, 60):
        src, files = sources(left)
        kts = [f for f in files if f.endswith(".kt")]
        kout = build + "/lo-kt"
        shutil.rmtree(kout, ignore_errors=True)
        errs = {}
        if kts:
            r = run(["java", "-Xmx6g", "-cp", kotlin_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                     "-Xplugin=" + compose, "-jvm-target", "17", "-nowarn", "-no-stdlib", "-no-reflect",
                     "-opt-in=com.google.accompanist.pager.ExperimentalPagerApi",
                     "-Xnullability-annotations=@android.annotation:ignore",
                     "-classpath", ":".join(cp), "-d", kout] + files + rfiles)
            for m in re.finditer(r"^(?:e: )?(\S+\.kt):(\d+):\d+: (?:error: )?(.*)$", r.stdout + r.stderr, re.M):
                f = rel(m.group(1), src)
                if f and f not in errs:
                    errs[f] = m.group(3).strip()
            if not errs and r.returncode:
                sys.exit("kotlinc failed without a file error:\n" + (r.stdout + r.stderr)[-5000:])
        if not errs:
            jout = build + "/lo-java"
            shutil.rmtree(jout, ignore_errors=True)
            javas = [f for f in files if f.endswith(".java")]
            r = run(["javac", "-J-Xmx4g", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                     "--release", "17", "-cp", ":".join(cp + ([kout] if kts else [])), "-d", jout] + javas + rfiles)
            lines = (r.stdout + r.stderr).splitlines()
            for i, line in enumerate(lines):
                m = re.match(r"^(\S+\.java):(\d+): error: (.*)$", line)
                if m:
                    f = rel(m.group(1), src)
                    if f and f not in errs:
                        msg = m.group(3).strip()
                        # javac's "cannot find symbol" names the symbol two lines further
                        if msg.startswith("cannot find symbol") and i + 3 < len(lines) and "symbol:" in lines[i + 3]:
                            msg += ": " + lines[i + 3].split("symbol:", 1)[1].strip()
                        errs[f] = msg
            if not errs and r.returncode:
                sys.exit("javac failed without a file error:\n" + (r.stdout + r.stderr)[-5000:])
        bad = [f for f in errs if f in stubs]
        if bad:
            sys.exit("stubs must compile: " + "; ".join("%s: %s" % (f, errs[f]) for f in bad))
        print("round %d: %d files compile, %d more left out" % (n, len(files) - len(errs), len(errs)), flush=True)
        if not errs:
            break
        left.update(errs)
    write_readme(left)


def write_readme(left):
    path = root + "/README.md"
    text = open(path).read()
    lines = ["- `src/main/java/%s`: %s" % (f, left[f].replace("`", "'")) for f in sorted(left)]
    head, sep, rest = text.partition("## Left out of the build\n")
    tail = rest[rest.index("\n## ") + 1:] if "\n## " in rest else ""
    intro = "Each line names a file of `src/main/java` that the build does not compile yet, with why " \
            "(the first error; `python3 tools/leftout.py` remakes this list).\n\n"
    open(path, "w").write(head + sep + intro + "\n".join(lines) + "\n" + ("\n" + tail if tail else ""))
    print("%d files left out" % len(left))


if __name__ == "__main__":
    main()
